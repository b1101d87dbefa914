#!/usr/bin/env python3
"""Dev-time helper: flat closure of Maven deps with highest versions (Gradle-like), types from packaging."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
REPO = os.path.expanduser('~/.m2/repository')
CENTRAL = 'https://repo.maven.apache.org/maven2'
NS = '{http://maven.apache.org/POM/4.0.0}'
cache = {}
def path(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
def fetch(g, a, v, ext):
    p = os.path.join(REPO, path(g, a, v, ext))
    if os.path.exists(p): return open(p, 'rb').read()
    try:
        data = urllib.request.urlopen(f"{CENTRAL}/{path(g,a,v,ext)}", timeout=30).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(p), exist_ok=True); open(p, 'wb').write(data)
    return data
def exists(g, a, v, ext):
    p = os.path.join(REPO, path(g, a, v, ext))
    if os.path.exists(p): return True
    try:
        req = urllib.request.Request(f"{CENTRAL}/{path(g,a,v,ext)}", method='HEAD')
        urllib.request.urlopen(req, timeout=30); return True
    except Exception: return False
def t(e, name):
    x = e.find(NS + name) if e is not None else None
    if x is None: x = e.find(name) if e is not None else None
    return x.text.strip() if x is not None and x.text else None
def pom(g, a, v):
    key = (g, a, v)
    if key in cache: return cache[key]
    data = fetch(g, a, v, 'pom')
    if data is None: cache[key] = None; return None
    root = ET.fromstring(data)
    if not root.tag.startswith(NS):
        for el in root.iter():
            el.tag = NS + el.tag if not el.tag.startswith('{') else el.tag
    props = {}; mgmt = {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pp: props.update(pp['props']); mgmt.update(pp['mgmt'])
    gg = t(root, 'groupId') or t(par, 'groupId'); vv = t(root, 'version') or t(par, 'version')
    props.update({'project.groupId': gg, 'project.version': vv, 'pom.version': vv, 'version': vv, 'project.parent.version': t(par, 'version') if par is not None else vv})
    pr = root.find(NS + 'properties')
    if pr is not None:
        for c in pr: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        if s is None: return s
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            dg, da, dv = sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version'))
            if t(d, 'scope') == 'import' and t(d, 'type') == 'pom':
                bp = pom(dg, da, clean(dv))
                if bp: mgmt.update(bp['mgmt'])
            else: mgmt[(dg, da)] = dv
    deps = []
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            if t(d, 'optional') == 'true': continue
            if (t(d, 'scope') or 'compile') not in ('compile', 'runtime'): continue
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = sub(t(d, 'version')) or mgmt.get((dg, da))
            excl = [(t(x, 'groupId'), t(x, 'artifactId')) for x in d.iter(NS + 'exclusion')]
            deps.append((dg, da, clean(sub(dv)), excl))
    res = {'packaging': sub(t(root, 'packaging')) or 'jar', 'deps': deps, 'props': props, 'mgmt': mgmt}
    cache[key] = res
    return res
def clean(v):
    if v is None: return None
    m = re.match(r'^\[([^,\]]+)\]$', v)
    if m: return m.group(1)
    m = re.match(r'^[\[(]([^,]*),([^\])]*)[\])]$', v)
    if m: return m.group(1) or m.group(2)
    return v
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((1, int(p), ''))
        else: out.append((0, 0, p))
    # release > prerelease
    return out + [(1, -1, '')] if not re.search(r'(alpha|beta|rc|SNAPSHOT)', v, re.I) else out
def main(args):
    pins = {}
    for a in args:
        if a.startswith('pin='):
            g, ar, v = a[4:].split(':'); pins[(g, ar)] = v
    roots = [a.split(':') for a in args if not a.startswith('pin=')]
    best = {}; excluded_global = set()
    work = [(g, a, v) for g, a, v in roots]
    seen = set()
    while work:
        g, a, v = work.pop()
        if (g, a, v) in seen or v is None: continue
        seen.add((g, a, v))
        cur = best.get((g, a))
        if cur is None or vkey(v) > vkey(cur): best[(g, a)] = v
        p = pom(g, a, v)
        if not p: print('NO POM', g, a, v, file=sys.stderr); continue
        for dg, da, dv, ex in p['deps']:
            work.append((dg, da, dv))
    # final: use best versions, recompute closure from best only
    for k, v in pins.items(): best[k] = v
    final = {}
    work = [(g, a) for g, a, v in roots]
    while work:
        g, a = work.pop()
        if (g, a) in final: continue
        v = best[(g, a)]; final[(g, a)] = v
        p = pom(g, a, v)
        if not p: continue
        for dg, da, dv, ex in p['deps']:
            if (dg, da) not in best: best[(dg, da)] = dv
            work.append((dg, da))
    for (g, a), v in sorted(final.items()):
        p = pom(g, a, v)
        pk = p['packaging'] if p else '?'
        if pk not in ('aar', 'jar', 'pom'):
            pk = 'aar' if exists(g, a, v, 'aar') else 'jar'
        elif pk == 'jar' and not exists(g, a, v, 'jar') and exists(g, a, v, 'aar'):
            pk = 'aar'
        elif pk == 'aar' and not exists(g, a, v, 'aar'):
            pk = 'jar' if exists(g, a, v, 'jar') else 'MISSING'
        print(f"{g}:{a}:{v}:{pk}")
main(sys.argv[1:])
