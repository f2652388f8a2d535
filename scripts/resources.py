#!/usr/bin/env python3
"""Resource step of the build (run by Maven at generate-sources).

The AARs the pom names are copied by maven-dependency-plugin into target/aar/. This script
- unpacks each into target/aar-unpacked/ and puts its classes (classes.jar and libs/*.jar) into
  target/classes, where javac and the tests find them, and into target/aar-classes (with the
  Kotlin module files) for kotlinc;
- rewrites each library's res/ folder so that Debian's aapt (v1, API 29) reads it;
- compiles the app's src/main/res with every library's res into the R classes of the app and of
  each library package (target/generated-sources/r) and a resource apk (target/resources.ap_);
- writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aar')
unpacked = os.path.join(target, 'aar-unpacked')
classes = os.path.join(target, 'classes')
aar_classes = os.path.join(target, 'aar-classes')
libres = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
appres = os.path.join(base, 'src', 'main', 'res')
framework = '/usr/share/android-framework-res/framework-res.apk'

# Folder qualifiers that are not languages or regions, though they look like them.
NOT_LOCALE = {'car', 'land', 'port', 'night', 'desk', 'ldrtl', 'ldltr', 'long', 'round', 'watch'}


def keep_folder(name):
    for part in name.split('-')[1:]:
        m = re.fullmatch(r'v(\d+)', part)
        if m and int(m.group(1)) >= 30:
            return False
        if part not in NOT_LOCALE and (re.fullmatch(r'[a-z]{2,3}', part) or re.fullmatch(r'r[A-Z]{2}', part)
                                       or part.startswith('b+')):
            return False
    return True


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def subdirs(path):
    return sorted(os.path.join(path, d) for d in os.listdir(path)) if os.path.isdir(path) else []


def package_of(aar_dir):
    m = re.search(r'package="([^"]+)"', read(os.path.join(aar_dir, 'AndroidManifest.xml')))
    return m.group(1)


LSTAR_ATTR = re.compile(r'<attr name="android:lStar"\s*/>')
LSTAR_USE = re.compile(r'\s+android:lStar="[^"]*"')


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def rewrite(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        if not keep_folder(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = read(path)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], LSTAR_USE.sub('', text))
            text = LSTAR_ATTR.sub('<attr name="android_lStar" format="float"/>', text)
            if folder.startswith('values'):
                text = rewrite_values(text)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def main():
    os.makedirs(classes, exist_ok=True)
    shutil.rmtree(libres, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = []
    for aar in subdirs(aars):
        lib = os.path.join(unpacked, os.path.basename(aar)[:-len('.aar')])
        if not os.path.isdir(lib):
            with zipfile.ZipFile(aar) as z:
                z.extractall(lib)
        libs.append(lib)
    macros = {}
    for lib in libs:
        for values in subdirs(os.path.join(lib, 'res')):
            if os.path.basename(values).startswith('values'):
                for name in os.listdir(values):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(os.path.join(values, name))):
                        macros[m.group(1)] = m.group(2).strip()
    res_dirs, packages = [], []
    for lib in libs:
        for jar in [os.path.join(lib, 'classes.jar')] + subdirs(os.path.join(lib, 'libs')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
                    z.extractall(aar_classes)
        packages.append(package_of(lib))
        if subdirs(os.path.join(lib, 'res')):
            out = os.path.join(libres, os.path.basename(lib))
            rewrite(os.path.join(lib, 'res'), out, macros)
            res_dirs.append(out)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
    if os.path.isdir(appres):
        cmd += ['-S', appres]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', framework, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    subprocess.run(cmd, check=True)
    app_package = re.search(r'package="([^"]+)"', read(manifest)).group(1)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_custom_package={app_package}\n')


main()
