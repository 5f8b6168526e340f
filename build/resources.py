#!/usr/bin/env python3
"""Compiles the app's and the AARs' resources with Debian's aapt into TARGET/resources.ap_, keeping
the numeric ids of the committed R.java files, and writes the AARs' R classes to TARGET/generated-r.

  resources.py PROJECT_DIR TARGET_DIR FRAMEWORK_RES_APK      (run by the build)

Debian's aapt wants the attr type first (0x7f01), but the committed R files put anim there and attr
at 0x7f04. So aapt is given the two types swapped (public.xml), and the type ids are swapped back
in the compiled table and XML files afterwards, and in the generated R classes. The app's packages
whose code reads an R class that no committed R.java gives get theirs generated too.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

root, target, framework = sys.argv[1:4]
SWAP = {0x01: 0x04, 0x04: 0x01}  # anim <-> attr
DROPPED = set()  # framework attributes newer than the framework aapt links against


def remap(v):
  if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
    return (v & 0xff00ffff) | (SWAP[(v >> 16) & 0xff] << 16)
  return v


# ---- the AARs' resources, with what Debian's aapt can't read left out or spelled its way ----
def aar_resources():
  dirs, packages = [], []
  for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, 'aar-res', name)
    with zipfile.ZipFile(aar) as z:
      entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
      if not entries: continue
      packages.append(re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode())
      shutil.rmtree(out, ignore_errors=True)
      for e in entries:
        folder = e.split('/')[1]
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) > 29: continue  # newer than the framework aapt links against
        data = z.read(e)
        if folder.startswith('values'):
          data = fix_values(data.decode('utf-8')).encode('utf-8')
        path = os.path.join(out, e)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'wb').write(data)
    dirs.append(os.path.join(out, 'res'))
  return dirs, packages


def framework_attrs():
  dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
  return set(re.findall(r'android:attr/(\w+)', dump))


def fix_values(text):
  text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
  # A framework attribute is only referred to: giving it a format again is an error to this aapt.
  text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
  text = re.sub(r'<attr (name="android:[^"]+") format="[^"]*"', r'<attr \1', text)

  def dedupe(m):
    seen, kept = set(), []
    for a in re.finditer(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|(?<!/)>.*?</attr>)', m.group(2), re.S):
      if a.group(1) not in seen:
        seen.add(a.group(1)); kept.append(a.group(0))
    return m.group(1) + '\n'.join(kept) + m.group(3)
  text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)
  # Framework attributes newer than the framework aapt links against are left out.
  def newer(m):
    if m.group(1) in FRAMEWORK_ATTRS: return m.group(0)
    DROPPED.add(m.group(1))
    return ''
  return re.sub(r'<attr name="android:(\w+)"\s*/>', newer, text)


def undefined_attrs(dirs):
  """Attributes that styleables name but nothing defines with a format (aapt2 lets that pass)."""
  named, defined = set(), set()
  for d in dirs:
    for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
      text = open(f, encoding='utf-8').read()
      for tag in re.findall(r'<attr\b[^>]*>', text):
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name.startswith('android:'): continue
        named.add(name)
        if 'format=' in tag or not tag.endswith('/>'): defined.add(name)
      # An attr declared at the top level, even without a format, is a definition to aapt.
      defined.update(re.findall(r'^    <attr name="([^"]+)"/>', text, re.M))
  return sorted(named - defined)


# ---- type ids swapped back in the compiled resources ----
def remap_value(buf, at):
  """Res_value at `at`: size u16, res0 u8, dataType u8, data u32."""
  data_type = buf[at + 3]
  if data_type in (0x01, 0x02, 0x07, 0x08):
    struct.pack_into('<I', buf, at + 4, remap(struct.unpack_from('<I', buf, at + 4)[0]))


def remap_table(buf):
  _, header_size, size = struct.unpack_from('<HHI', buf, 0)
  at = header_size
  while at < size:
    ctype, hsize, csize = struct.unpack_from('<HHI', buf, at)
    if ctype == 0x0200:
      remap_package(buf, at, hsize, csize)
    at += csize


def remap_package(buf, start, header_size, size):
  type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
  pool = start + type_strings
  count = struct.unpack_from('<I', buf, pool + 8)[0]
  offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
  names = [struct.unpack_from('<I', buf, offsets + 4 * i)[0] for i in range(count)]
  for a, b in SWAP.items():
    if a < b and b <= count:
      names[a - 1], names[b - 1] = names[b - 1], names[a - 1]
  for i, n in enumerate(names):
    struct.pack_into('<I', buf, offsets + 4 * i, n)
  at = start + header_size
  while at < start + size:
    ctype, hsize, csize = struct.unpack_from('<HHI', buf, at)
    if ctype in (0x0201, 0x0202):
      buf[at + 8] = SWAP.get(buf[at + 8], buf[at + 8])
    if ctype == 0x0201:
      remap_type(buf, at, hsize)
    at += csize


def remap_type(buf, start, header_size):
  count, entries_start = struct.unpack_from('<II', buf, start + 12)
  for i in range(count):
    offset = struct.unpack_from('<I', buf, start + header_size + 4 * i)[0]
    if offset == 0xffffffff: continue
    entry = start + entries_start + offset
    esize, flags = struct.unpack_from('<HH', buf, entry)
    if flags & 0x0001:  # a bag: parent, then name/value pairs
      parent, n = struct.unpack_from('<II', buf, entry + 8)
      struct.pack_into('<I', buf, entry + 8, remap(parent))
      at = entry + esize
      for _ in range(n):
        struct.pack_into('<I', buf, at, remap(struct.unpack_from('<I', buf, at)[0]))
        remap_value(buf, at + 4)
        at += 12
    else:
      remap_value(buf, entry + esize)


def remap_xml(buf):
  _, header_size, size = struct.unpack_from('<HHI', buf, 0)
  at = header_size
  while at < size:
    ctype, hsize, csize = struct.unpack_from('<HHI', buf, at)
    if ctype == 0x0180:  # resource map
      for p in range(at + hsize, at + csize, 4):
        struct.pack_into('<I', buf, p, remap(struct.unpack_from('<I', buf, p)[0]))
    elif ctype == 0x0102:  # start element
      attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, at + hsize + 8)
      for i in range(attr_count):
        remap_value(buf, at + hsize + attr_start + i * attr_size + 12)
    elif ctype == 0x0104:  # CDATA
      remap_value(buf, at + hsize + 4)
    at += csize


def remap_apk(path):
  fixed = path + '.tmp'
  with zipfile.ZipFile(path) as src, zipfile.ZipFile(fixed, 'w', zipfile.ZIP_DEFLATED) as out:
    for info in src.infolist():
      data = bytearray(src.read(info))
      if info.filename == 'resources.arsc':
        remap_table(data)
      elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
        remap_xml(data)
      out.writestr(info, bytes(data))
  os.replace(fixed, path)


def uncommitted_r_packages():
  """The app's packages whose code names an R class that has no committed R.java."""
  src = os.path.join(root, 'src', 'main', 'java')
  committed = {os.path.relpath(os.path.dirname(p), src).replace(os.sep, '.')
               for p in glob.glob(os.path.join(src, '**', 'R.java'), recursive=True)}
  kinds = r'(?:id|string|layout|dimen|drawable|color|style|attr|styleable|plurals|array|integer|bool|anim|raw|xml|menu|font)'
  wanted = set()
  for path in glob.glob(os.path.join(src, '**', '*.[jk][at]*'), recursive=True):
    text = open(path, errors='ignore').read()
    wanted.update(re.findall(r'^import (com\.squareup[\w.]*)\.R;?\s*$', text, re.M))
    wanted.update(re.findall(r'\b(com\.squareup[\w.]*)\.R\.' + kinds + r'\b', text))
    if re.search(r'(?<![\w.])R\.' + kinds + r'\.', text) and not re.search(r'^import [\w.]+\.R;?\s*$', text, re.M):
      wanted.update(re.findall(r'^package ([\w.]+)', text, re.M)[:1])
  return sorted(wanted - committed)


def remap_r_sources(folder):
  for path in glob.glob(os.path.join(folder, '**', 'R.java'), recursive=True):
    text = open(path).read()
    text = re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % remap(int(m.group(0), 16)), text)
    # A library compiled against a newer framework reads the left-out attribute's styleable index
    # (Styleable_android_x): it gets the index of the library's own attribute of that name.
    for name in DROPPED:
      text = re.sub(r'^(([ \t]*)public static (?:final )?int (\w+?)_%s\s*=\s*(\d+);)$' % name,
                    lambda m: m.group(1) if m.group(3).endswith('_android') or
                    re.search(r'\b%s_android_%s\b' % (m.group(3), name), text) else
                    m.group(1) + '\n%spublic static final int %s_android_%s = %s;' % (m.group(2), m.group(3), name, m.group(4)),
                    text, flags=re.M)
    open(path, 'w').write(text)


def main():
  global FRAMEWORK_ATTRS
  FRAMEWORK_ATTRS = framework_attrs()
  dirs, packages = aar_resources()
  subprocess.run([sys.executable, os.path.join(root, 'build', 'public_xml.py'), root,
                  os.path.join(target, 'res-public'), '--swap'], check=True)
  missing = undefined_attrs(dirs + [os.path.join(root, 'src', 'main', 'res')])
  extra = os.path.join(target, 'aar-res', '_attrs', 'res', 'values')
  os.makedirs(extra, exist_ok=True)
  with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
      f'  <attr name="{n}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n'
      for n in missing) + '</resources>\n')
  dirs.append(os.path.dirname(extra))
  generated = os.path.join(target, 'generated-r')
  shutil.rmtree(generated, ignore_errors=True)
  os.makedirs(generated)
  apk = os.path.join(target, 'resources.ap_')
  command = ['aapt', 'package', '-f', '--auto-add-overlay', '-M',
             os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
             '-S', os.path.join(root, 'src', 'main', 'res'), '-S', os.path.join(target, 'res-public')]
  for d in dirs: command += ['-S', d]
  command += ['-I', framework, '-F', apk, '-m', '-J', generated]
  packages += uncommitted_r_packages()
  if packages: command += ['--extra-packages', ':'.join(packages)]
  subprocess.run(command, check=True)
  remap_apk(apk)
  # The app's own R class is committed.
  manifest_package = re.search(r'package="([^"]+)"', open(os.path.join(root, 'src', 'main', 'AndroidManifest.xml')).read()).group(1)
  os.remove(os.path.join(generated, *manifest_package.split('.'), 'R.java'))
  remap_r_sources(generated)


main()
