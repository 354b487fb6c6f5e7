#!/usr/bin/env python3
"""Android build step for Maven (run from maven-antrun-plugin in the initialize phase).

1. Unpacks every AAR that maven-dependency-plugin copied to <build>/aar-files into <build>/aars/<name>/.
2. Empties the class output folder (target/classes) and extracts each AAR's classes.jar and
   libs/*.jar into it, so that kapt, kotlinc, javac and surefire all see them.
3. Runs Debian's aapt (v1) against Debian's framework-res.apk: one R.java for the app package
   plus one for every library package that ships resources (--extra-packages), and the packaged
   resources <build>/resources.ap_ that Robolectric loads (binary resources mode).
usage: android_prepare.py <basedir> <builddir> <classes-dir> <android-all.jar>
"""
import os, re, shutil, subprocess, sys, zipfile

base, build, classes, android_all = sys.argv[1:5]
framework = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
aar_files = os.path.join(build, 'aar-files')
aars = os.path.join(build, 'aars')
gen = os.path.join(build, 'generated-sources', 'r')

if not shutil.which('aapt') or not os.path.exists(framework):
    sys.exit('aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res')

# The app's sources that are in the build: src/main/java less the paths that build-excludes.txt
# lists, copied to <build>/src-main. As in .gitignore, the last pattern that matches a path
# decides, and a pattern that starts with '!' takes the path back into the build.
import fnmatch
excludes = [l.split('#')[0].strip() for l in open(os.path.join(base, 'build-excludes.txt'))]
excludes = [e for e in excludes if e]


def excluded(rel):
    out = False
    for e in excludes:
        if fnmatch.fnmatch(rel, e.lstrip('!')):
            out = not e.startswith('!')
    return out

src_main, src_build = os.path.join(base, 'src', 'main', 'java'), os.path.join(build, 'src-main')
shutil.rmtree(src_build, ignore_errors=True)
for dp, dn, fn in os.walk(src_main):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), src_main)
        if not excluded(rel):
            os.makedirs(os.path.join(src_build, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(dp, f), os.path.join(src_build, rel))

names = sorted(f[:-4] for f in os.listdir(aar_files) if f.endswith('.aar'))
for n in names:
    d = os.path.join(aars, n)
    if not os.path.isdir(d):
        with zipfile.ZipFile(os.path.join(aar_files, n + '.aar')) as z:
            z.extractall(d)

# The classes of every AAR (classes.jar + libs/*.jar) go into the class output folder
# (target/classes), which is on the kotlinc, javac and surefire class paths (kapt is told to keep it,
# see <output> in the pom). The folder is emptied first on every build: kapt must not see classes
# that an earlier build compiled (Hilt would then skip generating the component).
shutil.rmtree(classes, ignore_errors=True)
os.makedirs(classes)
count = 0
for n in names:
    d = os.path.join(aars, n)
    jars = [os.path.join(d, 'classes.jar')]
    libs = os.path.join(d, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for j in jars:
        if not os.path.exists(j):
            continue
        with zipfile.ZipFile(j) as z:
            for info in z.infolist():
                if info.is_dir() or info.filename == 'META-INF/MANIFEST.MF':
                    continue
                if not os.path.exists(os.path.join(classes, info.filename)):
                    z.extract(info, classes)
                    count += 1
print(f'{count} class-path entries from {len(names)} AARs in {classes}')

# resources
res_copy = os.path.join(build, 'aar-res')
shutil.rmtree(res_copy, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
app_res = os.path.join(build, 'app-res')
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src', 'main', 'res'), app_res)
s_args = ['-S', app_res]
pkgs = []
for n in names:
    d = os.path.join(aars, n)
    man = os.path.join(d, 'AndroidManifest.xml')
    res = os.path.join(d, 'res')
    if not os.path.exists(man) or not os.path.isdir(res) or not os.listdir(res):
        continue
    m = re.search(r'<manifest[^>]*\spackage="([^"]+)"', open(man, encoding='utf-8').read(), re.S)
    shutil.copytree(res, os.path.join(res_copy, n))
    s_args += ['-S', os.path.join(res_copy, n)]
    if m and m.group(1) not in pkgs:
        pkgs.append(m.group(1))

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import sanitize_res
sanitize_res.navigation_to_xml(app_res)
for n in os.listdir(res_copy):
    sanitize_res.navigation_to_xml(os.path.join(res_copy, n))
sanitize_res.sanitize(framework, res_copy)
removed = sanitize_res.newer_than_framework(framework, res_copy)
sanitize_res.forward_ids(res_copy)
sanitize_res.forward_ids(app_res)
print(f'android attributes unknown to {framework}, re-added to R.styleable after aapt: {removed}')

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml')] + s_args + [
       '-I', framework, '-J', gen, '--extra-packages', ':'.join(pkgs),
       '-F', os.path.join(build, 'resources.ap_')]
with open(os.path.join(build, 'aapt-command.txt'), 'w') as f:
    f.write(' '.join(cmd) + '\n')
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(f'aapt failed ({r.returncode}); command in {build}/aapt-command.txt')
sanitize_res.patch_r_java(gen, removed, sanitize_res.android_attr_ids(android_all))
print(f'aapt: R.java for {sum(1 for _ in os.walk(gen) for f in _[2] if f == "R.java")} packages; {build}/resources.ap_')
