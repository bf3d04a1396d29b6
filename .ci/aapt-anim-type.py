#!/usr/bin/env python3
"""Moves the anim type to type id 1 (0x7f01....) and attr to 2 in the aapt output.

Debian's aapt insists that attr is type 1, but the app's code names its anims as 0x7f01001c..f.
Usage: aapt-anim-type.py RESOURCES_AP_ R_JAVA...
"""
import struct, sys, zipfile

def swap(i):
    return {1: 2, 2: 1}.get(i, i)

def patch_arsc(data):
    data = bytearray(data)
    header_size = struct.unpack_from("<H", data, 2)[0]
    pos = header_size
    while pos < len(data):
        ctype, hsize, size = struct.unpack_from("<HHI", data, pos)
        if ctype == 0x0200:  # package
            type_strings = pos + struct.unpack_from("<I", data, pos + 268)[0]
            offsets = type_strings + struct.unpack_from("<H", data, type_strings + 2)[0]
            a, b = struct.unpack_from("<II", data, offsets)
            struct.pack_into("<II", data, offsets, b, a)  # type names follow their ids
            sub = pos + hsize
            while sub < pos + size:
                stype, _, ssize = struct.unpack_from("<HHI", data, sub)
                if stype in (0x0201, 0x0202):
                    data[sub + 8] = swap(data[sub + 8])
                sub += ssize
        pos += size
    return bytes(data)

ap = sys.argv[1]
with zipfile.ZipFile(ap) as z:
    entries = [(i, z.read(i.filename)) for i in z.infolist()]
with zipfile.ZipFile(ap, "w") as z:
    for info, body in entries:
        z.writestr(info, patch_arsc(body) if info.filename == "resources.arsc" else body)
for r in sys.argv[2:]:
    text = open(r).read()
    text = text.replace("0x7f02", "0x7f0X").replace("0x7f01", "0x7f02").replace("0x7f0X", "0x7f01")
    open(r, "w").write(text)
