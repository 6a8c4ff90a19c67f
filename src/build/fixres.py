"""Rewrites the aapt2-only syntax of unpacked AAR resources so Debian's aapt1 can link them.
fixres.py RESDIR               rewrite RESDIR/values*/*.xml in place
fixres.py --ids OUT RESDIR...  write OUT/values/ids.xml declaring every @+id/@id the AAR res use
                               (aapt1 rejects forward references to ids defined later)"""
import glob, os, re, sys


def fix_values(path):
    s = open(path, encoding='utf-8').read()
    t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'(<attr\b[^>]*?name="android:[^"]+")([^>]*?)>', lambda m: re.sub(r'\sformat="[^"]*"', '', m.group(0)), t)
    t = re.sub(r'<attr\b[^>]*\bformat="[^"]*"[^>]*name="android:[^"]+"[^>]*>', lambda m: re.sub(r'\sformat="[^"]*"', '', m.group(0)), t)
    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
    if t != s:
        open(path, 'w', encoding='utf-8').write(t)


def macros(res):
    found = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, val in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            found[name] = val.strip()
    return found


def inline_macros(res):
    m = macros(res)
    if not m:
        return
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', s, flags=re.S)
        for _ in range(5):
            t = re.sub(r'@macro/([\w.]+)', lambda x: m.get(x.group(1), x.group(0)), t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def collect_ids(out, dirs):
    ids = set()
    for res in dirs:
        for f in glob.glob(os.path.join(res, '*', '*.xml')):
            ids.update(re.findall(r'"@\+?id/([\w.]+)"', open(f, encoding='utf-8').read()))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'ids.xml'), 'w') as o:
        o.write('<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))


if __name__ == '__main__':
    if sys.argv[1] == '--ids':
        collect_ids(sys.argv[2], sys.argv[3:])
    else:
        res = sys.argv[1]
        inline_macros(res)
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            fix_values(f)
