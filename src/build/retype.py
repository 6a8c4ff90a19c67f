#!/usr/bin/env python3
"""Move the attr type of package 0x7f to the type id named in ./retype, after aapt1.

usage: retype.py APK RDIR

aapt1 always gives attr type id 0x01; the hand-written androidx/cardview/R.java
has attrs at 0x7f04xxxx. With `attr=0x04` in the file `retype` beside this
script, type ids 0x01 and 0x04 swap places (entry indexes stay):
  - APK resources.arsc: type-string order, typeSpec/type chunk ids (re-sorted
    ascending), every 0x7f01xxxx/0x7f04xxxx in values (reference, attribute and
    their dynamic forms), bag keys and bag parents;
  - every binary XML in the APK: resource map and typed attribute values;
  - the hex ids in every R.java under RDIR.
Sort orders (styleables, bags, XML attributes) survive, since a whole type moves.
A second run changes nothing: the APK is left alone when attr already has the
target id, an R.java when its attr ids already use it.
"""
import os
import re
import shutil
import struct
import sys
import tempfile
import zipfile

TABLE, XML = 0x0002, 0x0003
XML_START_ELEMENT, XML_CDATA, XML_RESOURCE_MAP = 0x0102, 0x0104, 0x0180
PACKAGE, TYPE, TYPE_SPEC = 0x0200, 0x0201, 0x0202
REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute
NO_ENTRY = 0xFFFFFFFF


def u16(d, o):
    return struct.unpack_from('<H', d, o)[0]


def u32(d, o):
    return struct.unpack_from('<I', d, o)[0]


class Retyper:
    def __init__(self, a, b):
        self.swap = {a: b, b: a}

    def rid(self, d, o):
        """Swap the type of the resource id stored at d[o:o+4] if it is 0x7fAAxxxx/0x7fBBxxxx."""
        v = u32(d, o)
        t = v >> 16 & 0xff
        if v >> 24 == 0x7f and t in self.swap:
            struct.pack_into('<I', d, o, v & 0xff00ffff | self.swap[t] << 16)

    def value(self, d, o):
        """Res_value at o: size u16, res0 u8, dataType u8, data u32."""
        if d[o + 3] in REF_TYPES:
            self.rid(d, o + 4)

    # ---- resources.arsc
    def table(self, d):
        t, hs, size, _ = struct.unpack_from('<HHII', d, 0)
        if t != TABLE or size != len(d):
            sys.exit('retype: resources.arsc is not a resource table')
        o, done = hs, False
        while o < size:
            t, _, csz = struct.unpack_from('<HHI', d, o)
            if t == PACKAGE and u32(d, o + 8) == 0x7f:
                self.package(d, o, csz)
                done = True
            o += csz
        if not done:
            sys.exit('retype: no package 0x7f in resources.arsc')

    def package(self, d, p, psize):
        a, b = sorted(self.swap)
        # type strings (offset at +268, after id and the 128-char name): entry i
        # names type id i+1, so swap two string offsets
        ts = p + u32(d, p + 268)
        count, _, flags = struct.unpack_from('<III', d, ts + 8)
        if b > count:
            sys.exit('retype: type 0x%02x has no slot in the type strings' % b)
        if flags & 1:
            sys.exit('retype: sorted type strings are not handled')
        off = ts + u16(d, ts + 2)
        sa, sb = u32(d, off + 4 * (a - 1)), u32(d, off + 4 * (b - 1))
        struct.pack_into('<I', d, off + 4 * (a - 1), sb)
        struct.pack_into('<I', d, off + 4 * (b - 1), sa)
        # sub-chunks: patch in place, group typeSpec + its type chunks into blocks
        blocks, o = [], p + u16(d, p + 2)
        while o < p + psize:
            t, _, csz = struct.unpack_from('<HHI', d, o)
            if t == TYPE:
                self.type_chunk(d, o)
            if t in (TYPE, TYPE_SPEC):
                tid = self.swap.get(d[o + 8], d[o + 8])
                d[o + 8] = tid
                if t == TYPE and (not blocks or blocks[-1][0] != tid):
                    sys.exit('retype: type chunk 0x%02x without its typeSpec' % tid)
                if t == TYPE:
                    blocks[-1][1].append((o, csz))
                else:
                    blocks.append((tid, [(o, csz)]))
            else:
                blocks.append((None, [(o, csz)]))
            o += csz
        # put the type blocks in ascending id order, other chunks stay where they are
        typed = iter(sorted((blk for blk in blocks if blk[0] is not None), key=lambda blk: blk[0]))
        body = bytearray()
        for blk in blocks:
            for o, n in (blk if blk[0] is None else next(typed))[1]:
                body += d[o:o + n]
        start = p + u16(d, p + 2)
        d[start:p + psize] = body

    def type_chunk(self, d, c):
        hs, flags, count, start = u16(d, c + 2), d[c + 9], u32(d, c + 12), u32(d, c + 16)
        if flags & 1:
            sys.exit('retype: sparse type chunks are not handled')
        for i in range(count):
            eo = u32(d, c + hs + 4 * i)
            if eo == NO_ENTRY:
                continue
            e = c + start + eo
            esize, eflags = u16(d, e), u16(d, e + 2)
            if eflags & 0x8:
                sys.exit('retype: compact entries are not handled')
            if eflags & 1:  # bag: parent u32, count u32, then count x (name u32, Res_value)
                self.rid(d, e + 8)
                for m in range(e + esize, e + esize + 12 * u32(d, e + 12), 12):
                    self.rid(d, m)
                    self.value(d, m + 4)
            else:
                self.value(d, e + esize)

    # ---- binary XML
    def xml(self, d):
        o = 8
        while o < len(d):
            t, hs, csz = struct.unpack_from('<HHI', d, o)
            if t == XML_RESOURCE_MAP:
                for r in range(o + hs, o + csz, 4):
                    self.rid(d, r)
            elif t == XML_START_ELEMENT:
                ext = o + hs
                start, size, count = struct.unpack_from('<HHH', d, ext + 8)
                for at in range(ext + start, ext + start + size * count, size):
                    self.value(d, at + 12)  # ns u32, name u32, rawValue u32, typedValue
            elif t == XML_CDATA:
                self.value(d, o + hs + 4)
            o += csz

    def rjava(self, src):
        a, b = sorted(self.swap)
        return re.sub(r'0x7f(%02x|%02x)(?=[0-9a-fA-F]{4}\b)' % (a, b),
                      lambda m: '0x7f%02x' % self.swap[int(m.group(1), 16)], src)


def is_xml(d):
    return len(d) >= 8 and struct.unpack_from('<HHI', d, 0) == (XML, 8, len(d))


def pool_string(d, pool, i):
    """String i of the ResStringPool chunk at offset pool."""
    _, flags, start = struct.unpack_from('<III', d, pool + 12)
    s = pool + start + u32(d, pool + u16(d, pool + 2) + 4 * i)
    if flags & 0x100:  # UTF-8: char count, byte count (1 or 2 bytes each), bytes
        s += 2 if d[s] & 0x80 else 1
        n, s = ((d[s] & 0x7f) << 8 | d[s + 1], s + 2) if d[s] & 0x80 else (d[s], s + 1)
        return bytes(d[s:s + n]).decode('utf-8')
    n = u16(d, s)  # UTF-16: char count (1 or 2 units), chars
    n, s = ((n & 0x7fff) << 16 | u16(d, s + 2), s + 4) if n & 0x8000 else (n, s + 2)
    return bytes(d[s:s + 2 * n]).decode('utf-16-le')


def attr_type(arsc):
    """Type id of attr in package 0x7f, read from the type strings."""
    o = u16(arsc, 2)
    while u16(arsc, o) != PACKAGE or u32(arsc, o + 8) != 0x7f:
        o += u32(arsc, o + 4)
    ts = o + u32(arsc, o + 268)
    for i in range(u32(arsc, ts + 8)):
        if pool_string(arsc, ts, i) == 'attr':
            return i + 1
    sys.exit('retype: no attr type in package 0x7f')


def read_config():
    path = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'retype')
    target = None
    for line in open(path):
        line = line.split('#')[0].strip()
        if line:
            name, _, val = line.partition('=')
            if name.strip() != 'attr':
                sys.exit('retype: only attr can be moved: %r' % line)
            target = int(val, 0)
    if not target or not 1 < target < 0xff:
        sys.exit('retype: %s names no attr type id' % path)
    return target


def main():
    if len(sys.argv) != 3:
        sys.exit('usage: retype.py APK RDIR')
    apk, rdir = sys.argv[1:]
    target = read_config()
    rt = Retyper(0x01, target)
    with zipfile.ZipFile(apk) as z:
        items = [(i, bytearray(z.read(i))) for i in z.infolist()]
    arsc = next(d for i, d in items if i.filename == 'resources.arsc')
    now = attr_type(arsc)
    swap_apk = now == 0x01
    if now not in (0x01, target):
        sys.exit('retype: attr is type 0x%02x, expected 0x01 or 0x%02x' % (now, target))
    if swap_apk:
        for info, d in items:
            if info.filename == 'resources.arsc':
                rt.table(d)
            elif is_xml(d):
                rt.xml(d)
        fd, tmp = tempfile.mkstemp(dir=os.path.dirname(os.path.abspath(apk)), suffix='.ap_')
        os.close(fd)
        shutil.copymode(apk, tmp)
        with zipfile.ZipFile(tmp, 'w') as z:
            for info, d in items:
                z.writestr(info, bytes(d))
        os.replace(tmp, apk)
    print('retype: %s attr 0x01 -> 0x%02x%s' % (apk, target, '' if swap_apk else ' (already done)'))
    for root, _, files in os.walk(rdir):
        for f in files:
            if f != 'R.java':
                continue
            path = os.path.join(root, f)
            src = open(path, encoding='utf-8').read()
            m = re.search(r'class attr\s*\{(.*?)(?:public static final class|\Z)', src, re.S)
            ids = re.findall(r'=\s*0x7f([0-9a-fA-F]{2})[0-9a-fA-F]{4}\s*;', m.group(1) if m else '')
            attr_now = int(ids[0], 16) if ids else (0x01 if swap_apk else target)
            if attr_now == 0x01:
                with open(path, 'w', encoding='utf-8') as out:
                    out.write(rt.rjava(src))


if __name__ == '__main__':
    main()
