#!/usr/bin/env python3
"""Finds which files of src/main/java compile, and (with --write) puts the rest into the
compiler's <excludes> in pom.xml, one entry a line, grouped by package.

Runs javac directly (not Maven) into its own output folder, dropping the files that have
errors until the rest compiles. Needs `mvn generate-sources` to have run once (AAR classes in
target/aar-classes, R in target/generated-sources/r) and target/cp.txt, which it makes with
`mvn dependency:build-classpath` when missing.

  python3 build-tools/excludes.py [--out DIR] [--write [--pom FILE]] [--errors FILE] [--only PREFIX ...]

--errors FILE  writes the errors of every dropped file (first round it failed in).
--only PREFIX  prints only the dropped files under these path prefixes.
"""
import argparse, collections, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
ROOTS = [SRC, os.path.join(ROOT, "stubs"), os.path.join(ROOT, "target/generated-sources/r")]
BEGIN, END = "<!--EXCLUDES-BEGIN-->", "<!--EXCLUDES-END-->"
ERR = re.compile(r"^(/[^:\n]+\.java):(\d+): error: (.*)$", re.M)


def classpath():
    cp = os.path.join(ROOT, "target/cp.txt")
    if not os.path.exists(cp):
        subprocess.run(["mvn", "-B", "-q", "-o", "dependency:build-classpath",
                        "-Dmdep.outputFile=" + cp], cwd=ROOT, check=True,
                       stdout=subprocess.DEVNULL)
    return os.path.join(ROOT, "target/aar-classes") + os.pathsep + open(cp).read().strip()


def sources():
    for r in ROOTS:
        for d, _, fs in os.walk(r):
            for f in fs:
                if f.endswith(".java"):
                    yield os.path.join(d, f)


def compile_round(files, cp, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as a:
        a.write("\n".join('"%s"' % f for f in files))
    p = subprocess.run(["javac", "-J-Xmx4g", "-nowarn", "-proc:none", "-implicit:none", "-encoding", "UTF-8",
                        "-source", "8", "-target", "8", "-Xmaxerrs", "1000000", "-cp", cp, "-d", out,
                        "@" + a.name], capture_output=True, text=True)
    os.unlink(a.name)
    errs = collections.defaultdict(list)
    for m in ERR.finditer(p.stdout + p.stderr):
        errs[os.path.realpath(m.group(1))].append("%s: %s" % (m.group(2), m.group(3)))
    if p.returncode and not errs:
        sys.exit("javac failed without file errors:\n" + p.stderr[-3000:])
    return errs


def write_pom(dropped, pom):
    s = open(os.path.join(ROOT, "pom.xml")).read()
    lines, pkg = [], None
    for f in sorted(dropped):
        rel = os.path.relpath(f, SRC)
        if rel.startswith(".."):
            continue
        d = os.path.dirname(rel)
        if d != pkg:
            lines.append("            <!-- %s -->" % d.replace("/", "."))
            pkg = d
        # Maven folds "$$" to "$" in the pom: "??" matches the two characters of X$$ViewBinder
        lines.append("            <exclude>%s</exclude>" % rel.replace("$$", "??"))
    a, b = s.index(BEGIN) + len(BEGIN), s.index(END)
    open(pom, "w").write(s[:a] + "\n" + "\n".join(lines) + ("\n" if lines else "") + s[b:])


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--out", default=os.path.join(tempfile.gettempdir(), "excludes-out-%d" % os.getpid()))
    ap.add_argument("--write", action="store_true")
    ap.add_argument("--pom", default=os.path.join(ROOT, "pom.xml"),
                    help="with --write: the file to write (a copy of pom.xml beside it, for a private build)")
    ap.add_argument("--errors")
    ap.add_argument("--only", nargs="*", default=[])
    o = ap.parse_args()
    cp = classpath()
    files = set(os.path.realpath(f) for f in sources())
    dropped, first = set(), {}
    for n in range(1, 60):
        errs = compile_round(sorted(files), cp, o.out)
        if not errs:
            break
        for f, e in errs.items():
            first.setdefault(f, (n, e))
        files -= set(errs)
        dropped |= set(errs)
        print("round %d: %d files with errors, %d left" % (n, len(errs), len(files)), file=sys.stderr)
    stray = [f for f in dropped if not f.startswith(SRC + os.sep)]
    for f in sorted(stray):
        print("NOT a src/main/java file, must compile: %s" % f, file=sys.stderr)
    if o.errors:
        with open(o.errors, "w") as w:
            for f in sorted(first):
                n, e = first[f]
                w.write("== %s (round %d)\n%s\n" % (os.path.relpath(f, ROOT), n, "\n".join("  " + x for x in e[:40])))
    for f in sorted(dropped):
        rel = os.path.relpath(f, ROOT)
        if not o.only or any(rel.startswith(p) for p in o.only):
            print("dropped " + rel)
    print("compiles: %d, dropped: %d" % (len(files), len(dropped)), file=sys.stderr)
    if o.write:
        write_pom(dropped, o.pom)
    shutil.rmtree(o.out, ignore_errors=True)
    return 1 if stray else 0


if __name__ == "__main__":
    sys.exit(main())
