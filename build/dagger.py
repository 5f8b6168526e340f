#!/usr/bin/env python3
"""Generates the app's root Dagger graph (DaggerIposReleaseAppComponent) into CLASSES_DIR, after the compile.

  dagger.py INCLUDED_SRC CLASSES_DIR CLASS_PATH PROCESSOR_PATH     (run by the build at process-classes)

The sources are compiled without annotation processing, so Dagger runs here once over the root component and
the modules of the build whose provider factories are not committed (a committed factory is not generated twice).
Skipped while the root component is not in the build.
"""
import os, re, subprocess, sys, tempfile

src, classes, class_path, processor_path = sys.argv[1:5]
root = os.path.join(src, 'com/squareup/invoices/IposReleaseAppComponent.java')
if not os.path.exists(root):
    sys.exit(0)
module = re.compile(r'@(dagger\.)?Module\b')
provides = re.compile(r'@(?:dagger\.)?Provides\b(?:\s*@[\w.]+(?:\([^)]*\))?)*\s*(?:(?:public|internal|private|static|final|@JvmStatic)\s+)*(?:fun\s+(?:<[^>]*>\s*)?(\w+)|[\w.<>?, \[\]]+\s+(\w+)\s*\()')
names = []
for directory, _, files in os.walk(src):
    for name in files:
        path = os.path.join(directory, name)
        stem, ext = os.path.splitext(os.path.relpath(path, src))
        if ext not in ('.java', '.kt') or re.search(r'_Factory|_MembersInjector|Factory$', stem):
            continue
        if not os.path.exists(os.path.join(classes, stem + '.class')):
            continue
        text = open(path, errors='replace').read()
        if not module.search(text):
            continue
        built = os.listdir(os.path.dirname(os.path.join(classes, stem)))
        prefix = os.path.basename(stem) + '_'
        for method in (a or b for a, b in provides.findall(text)):
            factory = method[0].upper() + method[1:] + 'Factory.class'
            if not any(c.startswith(prefix) and c.endswith('_' + factory) for c in built):
                names.append(stem.replace('/', '.'))
                break

def run(names):
    """One javac pass; returns its exit status and output."""
    out = tempfile.mkdtemp(prefix='dagger-')
    args = ['-nowarn', '-Xmaxerrs', '5000', '--release', '17', '-encoding', 'UTF-8', '-implicit:none',
            '-processorpath', processor_path, '-processor', 'dagger.internal.codegen.ComponentProcessor',
            '-Adagger.formatGeneratedSource=disabled', '-Adagger.useBindingGraphFix=ENABLED',
            '-Adagger.warnIfInjectionFactoryNotGeneratedUpstream=disabled',
            '-d', classes, '-s', out, '-cp', classes + os.pathsep + class_path, root] + sorted(names)
    with open(os.path.join(out, 'args'), 'w') as f:
        f.write('\n'.join(args))
    result = subprocess.run(['javac', '-J-Xmx3g', '@' + os.path.join(out, 'args')], capture_output=True, text=True)
    return result.returncode, result.stdout + result.stderr


# A factory the component names and nobody generated (a module or assisted factory nested in a class whose other
# factories are committed) sends its outer class through the processor on the next pass.
missing = re.compile(r'symbol:\s+class (\w+?)_\w*(?:Factory|_Impl)\s+location: package ([\w.]+)')
status, output = run(names)
for attempt in range(3):
    extra = {package + '.' + outer for outer, package in missing.findall(output)} - set(names)
    if status == 0 or not extra:
        break
    names += sorted(extra)
    status, output = run(names)
sys.stdout.write(output)
sys.exit(status)
