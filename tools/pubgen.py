#!/usr/bin/env python3
"""Pins each resource of res/ to the number the given R classes give it.

usage: pubgen.py SRC_MAIN OUT_RES
Reads every R.java under SRC_MAIN/java and every resource under SRC_MAIN/res, and writes
OUT_RES/values/public.xml (one <public> a resource) and OUT_RES/values/ids.xml (the ids the
layouts and menus declare). A resource that no R class names takes the next free number of
its type. The build hands OUT_RES to aapt as an overlay of SRC_MAIN/res.
"""
import glob, os, re, sys

src, out = sys.argv[1], sys.argv[2]
nums = {}
for f in glob.glob(src + '/java/**/R.java', recursive=True):
    cls = None
    for line in open(f, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(-?\d+);', line)
        if m and cls:
            nums[(cls, m.group(1))] = int(m.group(2))

defined, ids = set(), set()
for d in sorted(os.listdir(src + '/res')):
    typ = d.split('-')[0]
    for f in sorted(os.listdir(src + '/res/' + d)):
        path = src + '/res/' + d + '/' + f
        text = open(path, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        if typ != 'values':
            defined.add((typ, f.split('.')[0]))
        for m in re.finditer(r'<(string|integer|bool|color|dimen|style|string-array|integer-array|array|item)\s[^>]*?name="([\w.]+)"', text if typ == 'values' else ''):
            tag, name = m.groups()
            if tag == 'item':
                t = re.search(r'type="(\w+)"', m.group(0))
                if not t:
                    continue
                tag = t.group(1)
            defined.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name.replace('.', '_')))
        ids.update(re.findall(r'@\+id/(\w+)', text))
defined.update(('id', i) for i in ids)

lines, last = [], {}
for typ, name in sorted(defined):
    num = nums.get((typ, name))
    if num is None:
        num = max([n for (t, _), n in nums.items() if t == typ] + [last.get(typ, 0)]) + 1
        last[typ] = num
    lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, num))
os.makedirs(out + '/values', exist_ok=True)
with open(out + '/values/public.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
with open(out + '/values/ids.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
            + ''.join('    <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
