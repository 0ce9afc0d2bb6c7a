#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks each AAR and unzips its classes of every unpacked AAR into the class output folder.
2. Copies each AAR's resources, rewritten where Debian's aapt1 rejects what aapt2 accepts.
3. Runs aapt over the app's and the AARs' resources: R.java for the app and each library
   package, and the compiled resources (.ap_) that Robolectric reads.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
res_out = os.path.join(target, 'aar-res')
r_dir = os.path.join(target, 'generated-sources', 'r')
ap = os.path.join(target, 'resources.ap_')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
framework = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = {'monitor'}


def unzip_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class') and not n.startswith('META-INF/'):
                z.extract(n, classes)


def rewrite(text, macros):
    text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]*")\s*>([^<]*)</id>', r'<item type="id" name=\1>\2</item>', text)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r'<attr \1', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<dimen name=("[^"]*")>\s*(-?[0-9.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


os.makedirs(classes, exist_ok=True)
files = os.path.join(target, 'aar-files')
shutil.rmtree(aars, ignore_errors=True)
for f in os.listdir(files):
    with zipfile.ZipFile(os.path.join(files, f)) as z:
        z.extractall(os.path.join(aars, f[:-len('.aar')]))
shutil.rmtree(res_out, ignore_errors=True)
res_dirs, packages = [], []
for name in sorted(os.listdir(aars)):
    if name in TEST_ONLY:
        continue
    d = os.path.join(aars, name)
    if os.path.isfile(os.path.join(d, 'classes.jar')):
        unzip_classes(os.path.join(d, 'classes.jar'))
    libs = os.path.join(d, 'libs')
    if os.path.isdir(libs):
        for jar in os.listdir(libs):
            if jar.endswith('.jar'):
                unzip_classes(os.path.join(libs, jar))
    res = os.path.join(d, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                with open(os.path.join(root, f), encoding='utf-8') as fh:
                    for m in re.finditer(r'<macro name="([^"]*)">([^<]*)</macro>', fh.read()):
                        macros[m.group(1)] = m.group(2).strip()
    out = os.path.join(res_out, name)
    for folder in os.listdir(res):
        if too_new(folder):
            continue
        src = os.path.join(res, folder)
        dst = os.path.join(out, folder)
        os.makedirs(dst, exist_ok=True)
        for f in os.listdir(src):
            if f.endswith('.xml'):
                with open(os.path.join(src, f), encoding='utf-8') as fh:
                    text = rewrite(fh.read(), macros)
                with open(os.path.join(dst, f), 'w', encoding='utf-8') as fh:
                    fh.write(text)
            else:
                shutil.copy(os.path.join(src, f), os.path.join(dst, f))
    res_dirs.append(out)
    with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as fh:
        packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))

packages.append('com.yalantis.ucrop')
os.makedirs(r_dir, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', app_res]
for r in res_dirs:
    cmd += ['-S', r]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', framework, '--extra-packages', ':'.join(sorted(set(packages))), '-J', r_dir, '-F', ap]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-config', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
    fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.jt.passportphotomaker\n'
             % (manifest, ap))
