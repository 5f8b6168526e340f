#!/usr/bin/env python3
"""Unpacks the classes (and Kotlin module files) of each AAR in AAR_DIR into CLASSES_DIR, so that they are on the class path.

  aars.py AAR_DIR CLASSES_DIR      (run by the build before the compile)
"""
import glob, io, os, sys, zipfile

aars, classes = sys.argv[1], sys.argv[2]
stamp = os.path.join(classes, '.aars')
names = sorted(glob.glob(os.path.join(aars, '*.aar')))
if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names) + '\nkotlin_module':
    sys.exit(0)
for aar in names:
    with zipfile.ZipFile(aar) as outer:
        if 'classes.jar' not in outer.namelist(): continue
        with zipfile.ZipFile(io.BytesIO(outer.read('classes.jar'))) as inner:
            for entry in inner.namelist():
                if entry.endswith(('.class', '.kotlin_module')): inner.extract(entry, classes)
os.makedirs(classes, exist_ok=True)
open(stamp, 'w').write('\n'.join(names) + '\nkotlin_module')
