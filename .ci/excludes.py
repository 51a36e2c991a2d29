#!/usr/bin/env python3
"""Finds the source files that don't compile yet, as javac sees them, and keeps the pom's excludes lists.

  python3 .ci/excludes.py                 prints the files left out (main and test), and the errors of --show
  python3 .ci/excludes.py --write         also rewrites the excludes and testExcludes lists in pom.xml
  python3 .ci/excludes.py --pom NAME      also writes pom-NAME.xml: this tree's lists, its own build folder
                                          target-NAME and its own loopback address for the stub server, so
                                          that several people can build and test in one work tree at once
  --show PATH-PART                        prints the errors of each left-out file whose path holds PATH-PART

It runs aapt and javac to a fixed point: a file with an error is left out, and the rest compiled again.
"""
import argparse, hashlib, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN_ROOTS = ['src/main/java', 'stubs/lib']
TEST_ROOTS = ['src/test/java', 'stubs/server']
ERR = re.compile(r'^(/[^:]+\.java):\d+: error:')


def sources(roots):
    out = []
    for r in roots:
        for d, _, files in os.walk(os.path.join(ROOT, r)):
            out += [os.path.join(d, f) for f in files if f.endswith('.java')]
    return sorted(out)


def rel(path, roots):
    for r in roots:
        base = os.path.join(ROOT, r) + '/'
        if path.startswith(base):
            return path[len(base):]
    return path


def fixpoint(files, cp, out, extra=(), classes=False):
    """Compiles files, leaving out each one with an error until the rest compile; returns (left out, errors).
    The rounds stop after javac's flow analysis; with classes, a last round writes the class files."""
    left, errors = [], {}
    todo = list(files)
    for n in range(61):
        todo = [f for f in todo if os.path.exists(f)]
        if not todo:
            break
        os.makedirs(out, exist_ok=True)
        argfile = out + '.args'
        with open(argfile, 'w') as f:
            f.write('\n'.join(todo + list(extra)))
        stop = [] if classes == 'now' else ['-XDshould-stop.ifNoError=FLOW', '-XDshould-stop.ifError=FLOW']
        p = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', *stop,
                            '-d', out, '-cp', cp, '@' + argfile], capture_output=True, text=True)
        if p.returncode == 0:
            if classes is True:
                classes = 'now'
                continue
            break
        bad, cur = set(), None
        for line in p.stdout.splitlines() + p.stderr.splitlines():
            m = ERR.match(line)
            if m:
                cur = m.group(1)
                if cur in todo:
                    bad.add(cur)
            if cur in bad:
                errors.setdefault(cur, []).append(line)
        if not bad:
            sys.exit('javac failed outside the project\'s files:\n' + p.stdout[-4000:] + p.stderr[-4000:])
        left += sorted(bad)
        todo = [f for f in todo if f not in bad]
    return left, errors


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--write', action='store_true')
    ap.add_argument('--pom')
    ap.add_argument('--show', action='append', default=[])
    a = ap.parse_args()
    os.chdir(ROOT)
    bd = os.path.join(ROOT, 'target-' + a.pom if a.pom else 'target', 'excludes')
    os.makedirs(bd, exist_ok=True)
    cpf = os.path.join(bd, 'cp.txt')
    if not os.path.exists(cpf):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=test',
                        '-Dmdep.outputFile=' + cpf], check=True)
    cp = open(cpf).read().strip()
    cp += ':' + os.path.expanduser('~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar')
    gen = os.path.join(bd, 'r')
    subprocess.run(['rm', '-rf', gen, bd + '/main', bd + '/test'])
    os.makedirs(gen)
    p = subprocess.run(['aapt', 'package', '-f', '-m', '-J', gen, '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res',
                        '-A', 'src/main/assets', '-I', '/usr/share/android-framework-res/framework-res.apk'],
                       capture_output=True, text=True)
    if p.returncode:
        sys.exit('aapt failed:\n' + p.stderr[-6000:])
    extra = sources([os.path.relpath(gen, ROOT)])
    main_files = sources(MAIN_ROOTS)
    left_main, err_main = fixpoint(main_files, cp, bd + '/main', extra, classes=True)
    test_files = sources(TEST_ROOTS)
    left_test, err_test = fixpoint(test_files, cp + ':' + bd + '/main', bd + '/test')
    ex_main = [rel(f, MAIN_ROOTS) for f in left_main]
    ex_test = [rel(f, TEST_ROOTS) for f in left_test]
    errs = {**err_main, **err_test}
    for f in left_main + left_test:
        if any(s in f for s in a.show):
            print('\n'.join(errs.get(f, [f + ': left out (a class it needs is left out)'])))
    print('main: %d of %d files compile, %d left out' % (len(main_files) - len(left_main), len(main_files), len(left_main)))
    print('test: %d of %d files compile, %d left out: %s' % (len(test_files) - len(left_test), len(test_files),
                                                          len(left_test), ' '.join(ex_test)))
    pom = open('pom.xml').read()

    def block(text, tag, items):
        body = ''.join('            <%s>%s</%s>\n' % (tag, i, tag) for i in items)
        return re.sub(r'(<!-- %ss[^>]*-->\n)(?:\s*<%s>[^<]*</%s>\n)*' % (tag, tag, tag), lambda m: m.group(1) + body, text)
    pom = block(block(pom, 'exclude', ex_main), 'testExclude', ex_test)
    if a.write:
        open('pom.xml', 'w').write(pom)
    if a.pom:
        ip = '127.0.0.%d' % (2 + int(hashlib.md5(a.pom.encode()).hexdigest(), 16) % 240)
        tdir = os.path.join(ROOT, 'target-' + a.pom)
        hosts = open('stubs/hosts').read().replace('127.0.0.1', ip)
        open(os.path.join(tdir, 'hosts'), 'w').write(hosts)
        pom = pom.replace('<build.dir>${project.basedir}/target</build.dir>', '<build.dir>%s</build.dir>' % tdir)
        pom = pom.replace('<stub.ip>127.0.0.1</stub.ip>', '<stub.ip>%s</stub.ip>' % ip)
        pom = pom.replace('<stub.hosts>${project.basedir}/stubs/hosts</stub.hosts>', '<stub.hosts>%s/hosts</stub.hosts>' % tdir)
        open('pom-%s.xml' % a.pom, 'w').write(pom)
        print('wrote pom-%s.xml: mvn -q -f pom-%s.xml test -Dtest=...  (stub server on %s)' % (a.pom, a.pom, ip))


if __name__ == '__main__':
    main()
