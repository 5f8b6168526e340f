#!/usr/bin/env python3
"""Writes OUT/values/public.xml: each resource that src/main/res defines gets the numeric id that the
committed R.java files give it, so that aapt's resource table and the code's R classes agree. The
attributes that only the committed R files name are defined in OUT/values/attrs.xml, keeping theirs.

  public_xml.py PROJECT_DIR OUT_DIR      (run by the build before aapt)
  public_xml.py PROJECT_DIR OUT_DIR --swap   (the same with the anim and attr type ids swapped, for
                                             Debian's aapt, which wants attr first; see resources.py)
  public_xml.py PROJECT_DIR --check      (lists names that the R files give two ids)
"""
import os, re, sys, glob
import xml.etree.ElementTree as ET

root, out = sys.argv[1], sys.argv[2]
swap = sys.argv[3:] == ['--swap']
SWAP = {0x01: 0x04, 0x04: 0x01}  # anim <-> attr
ENTRY = re.compile(r'public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;')
CLASS = re.compile(r'(?:static\s+final|final\s+static)\s+class\s+(\w+)\s*\{')
# Some R files declare an entry without a value and set it in the class's static block.
DEFERRED = re.compile(r'public\s+static\s+final\s+int\s+(\w+)\s*;')
ASSIGN = re.compile(r'^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', re.M)

def r_ids():
    ids = {}
    for path in glob.glob(os.path.join(root, 'src/main/java/**/R.java'), recursive=True):
        text = open(path, encoding='utf-8', errors='replace').read()
        marks = [(m.start(), m.group(1)) for m in CLASS.finditer(text)]
        deferred = {m.group(1) for m in DEFERRED.finditer(text)}
        entries = list(ENTRY.finditer(text)) + [m for m in ASSIGN.finditer(text) if m.group(1) in deferred]
        for m in entries:
            kind = None
            for pos, name in marks:
                if pos < m.start(): kind = name
            if kind in (None, 'styleable'): continue
            value = int(m.group(2), 0) & 0xffffffff
            if value >> 24 != 0x7f: continue
            ids.setdefault((kind, m.group(1)), set()).add(value)
    return ids

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}
ID_REF = re.compile(r'@\+id/(\w+)')

def defined():
    found = set()
    res = os.path.join(root, 'src/main/res')
    for folder in sorted(glob.glob(os.path.join(res, '*'))):
        kind = os.path.basename(folder).split('-')[0]
        for f in sorted(glob.glob(os.path.join(folder, '*'))):
            name = os.path.basename(f).split('.')[0]
            if kind == 'values':
                for el in ET.parse(f).getroot().iter():
                    t = el.tag
                    if t == 'item' and el.get('type'):
                        found.add((el.get('type'), el.get('name')))
                    elif t in VALUE_TAGS and el.get('name') and not el.get('name').startswith('android:'):
                        found.add((VALUE_TAGS[t], el.get('name')))
            else:
                found.add((kind, name))
                if f.endswith('.xml'):
                    for i in ID_REF.findall(open(f, encoding='utf-8').read()):
                        found.add(('id', i))
    # The libraries' attributes too: the committed styleables list them by the ids the R files give.
    for f in sorted(glob.glob(os.path.join(os.path.dirname(out), 'aar-res', '*', 'res', 'values*', '*.xml'))):
        for el in ET.parse(f).getroot().iter('attr'):
            if el.get('name') and not el.get('name').startswith('android:'):
                found.add(('attr', el.get('name')))
    return found

ids = r_ids()
if out == '--check':
    for k, v in sorted(ids.items()):
        if len(v) > 1: print(k, [hex(x) for x in sorted(v)])
    sys.exit(0)
lines = []
taken = {}
# The attributes that only the committed R files name (their styleables and default styles read them)
# are defined here too, so that they keep their ids: else aapt gives those ids to other attributes.
found = defined()
own = sorted(n for k, n in ids if k == 'attr' and ('attr', n) not in found)
found.update(('attr', n) for n in own)
# A few R entries carry another type's id (a slip of the R files): the type's usual id prefix wins.
prefix = {}
for (kind, _), values in ids.items():
    for v in values: prefix.setdefault(kind, {}).setdefault(v >> 16, 0); prefix[kind][v >> 16] += 1
prefix = {k: max(c, key=c.get) for k, c in prefix.items()}
for kind, name in sorted(found):
    java = name.replace('.', '_')
    values = sorted(v for v in ids.get((kind, java), ()) if taken.get(v) is None and v >> 16 == prefix[kind])
    if not values: continue
    taken[values[0]] = name
    value = values[0]
    if swap and (value >> 16) & 0xff in SWAP:
      value = (value & 0xff00ffff) | (SWAP[(value >> 16) & 0xff] << 16)
    lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
with open(os.path.join(out, 'values', 'attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
      f'  <attr name="{n}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n'
      for n in own) + '</resources>\n')
