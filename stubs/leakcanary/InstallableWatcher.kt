// Stand-in for leakcanary's InstallableWatcher: a watcher of one kind of object that hooks itself
// into the app.
package leakcanary

interface InstallableWatcher {
  fun install()
  fun uninstall()
}
