"""Writes a tiny resource package named "android" holding the framework resources that the
linked res use but Debian's framework-res.apk (API 29) lacks, with their real ids read from the
android-all jar (javap -constants android.R$type). Built with `aapt package -x` and passed with -I
before framework-res.apk.
androidstub.py FRAMEWORK_APK ANDROID_ALL_JAR OUTDIR RESDIR..."""
import glob, os, re, subprocess, sys

fw, jar, out, dirs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
have = set(re.findall(r'spec resource 0x\w+ android:(\w+)/(\S+?):',
                      subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout))
used = set()
for res in dirs:
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        used.update(('attr', n) for n in re.findall(r'name="android:(\w+)"', s))
        used.update(('attr', n) for n in re.findall(r'\sandroid:(\w+)\s*=', s))
        used.update(('attr', n) for n in re.findall(r'\?android:(?:attr/)?(\w+)', s))
        used.update(re.findall(r'@android:(\w+)/([\w.]+)', s))
missing = sorted(u for u in used if u not in have and u[0] != 'id')
ids = {}
for t in sorted({t for t, _ in missing}):
    dump = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$' + t], capture_output=True, text=True).stdout
    ids.update({(t, n): int(v) for n, v in re.findall(r'int (\w+) = (-?\d+);', dump)})
body = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#ff808080</color>',
        'dimen': '<dimen name="%s">0dp</dimen>', 'string': '<string name="%s"></string>',
        'style': '<style name="%s"/>', 'drawable': '<drawable name="%s">#00000000</drawable>',
        'integer': '<integer name="%s">0</integer>', 'bool': '<bool name="%s">false</bool>'}
os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as o:
    o.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
defs, pubs = [], []
for t, n in missing:
    rid = ids.get((t, n.replace('.', '_')))
    if rid is None or t not in body:
        continue
    defs.append('  ' + body[t] % n)
    pubs.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, rid))
if not defs:   # aapt needs at least one resource
    defs, pubs = ['  <attr name="lStar"/>'], ['  <public type="attr" name="lStar" id="0x01010647"/>']
with open(os.path.join(out, 'res', 'values', 'values.xml'), 'w') as o:
    o.write('<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(defs), '\n'.join(pubs)))
