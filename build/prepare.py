#!/usr/bin/env python3
"""Prepares the Maven build of the app (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar: its classes.jar
   (and libs/*.jar) are merged into target/aar-classes.jar, its res/ is rewritten so that
   Debian's aapt (v1) reads it.
2. Compiles src/main/res with every AAR's res/ into one resource apk (target/resources.ap_)
   and generates the R classes of the app and of each AAR's package. The ids that
   R$id.java and com/pelvador/*/R.java hold keep their values through a generated public.xml;
   the given R$id.java is the one R$id built, compiled over aapt's into target/r-classes.jar.
3. Copies src/main/java less the paths in the left-out list to target/src-in, which is
   what Maven compiles, and src/test/java less the same paths to target/test-in.
4. Writes target/test-config/com/android/tools/test_config.properties for Robolectric, as a
   Gradle build hands it.
"""
import argparse
import copy
import fnmatch
import hashlib
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

APP_PACKAGE = 'com.cyrotor.centalinemacau'
# R classes that stand in the sources: aapt must not generate them again.
GIVEN_R_PACKAGES = ('com.pelvador.framework', 'com.pelvador.httpclient')
R_ID = 'com/cyrotor/centalinemacau/R$id.java'


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def rewrite_res(res):
    """The three rewrites that aapt v1 needs to read AndroidX resources."""
    for folder, _, files in os.walk(res):
        kind = os.path.basename(folder)
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = text
            if kind.startswith('values'):
                new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<declare-styleable\b.*?</declare-styleable>',
                             lambda m: re.sub(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?',
                                              r'<attr \1', m.group(0)),
                             new, flags=re.S)
            elif kind.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def unpack_aars(target):
    aar_dir = os.path.join(target, 'aar')
    out = os.path.join(target, 'aar-unpacked')
    libs = []
    changed = False
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(aar_dir, name)
        dst = os.path.join(out, name[:-4])
        marker = os.path.join(dst, '.unpacked')
        if newer(aar, marker):
            shutil.rmtree(dst, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dst)
            if os.path.isdir(os.path.join(dst, 'res')):
                rewrite_res(os.path.join(dst, 'res'))
            open(marker, 'w').close()
            changed = True
        with open(os.path.join(dst, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        libs.append((dst, package))
    # plain jars dropped beside the AARs join the merged jar too (a trial of a library before the pom names it)
    extra_jars = sorted(os.path.join(aar_dir, n) for n in os.listdir(aar_dir) if n.endswith('.jar'))
    merged = os.path.join(target, 'aar-classes.jar')
    changed = changed or not os.path.exists(merged) or any(newer(j, merged) for j in extra_jars)
    if changed:
        jars = []
        for dst, _ in libs:
            jars.append(os.path.join(dst, 'classes.jar'))
            lib_folder = os.path.join(dst, 'libs')
            if os.path.isdir(lib_folder):
                jars += [os.path.join(lib_folder, j) for j in sorted(os.listdir(lib_folder)) if j.endswith('.jar')]
        seen = set()
        with zipfile.ZipFile(merged + '.tmp', 'w', zipfile.ZIP_DEFLATED) as zout:
            for jar in jars + extra_jars:
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as zin:
                    for info in zin.infolist():
                        if info.filename in seen or info.is_dir():
                            continue
                        seen.add(info.filename)
                        data = zin.read(info)
                        zout.writestr(info, jetify(data) if info.filename.endswith('.class') else data)
        os.replace(merged + '.tmp', merged)
    return libs, changed


# Libraries served only in their support-library build (the refresh layout) get their class
# references moved to AndroidX, as Jetifier does in a Gradle build.
SUPPORT_TO_ANDROIDX = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
        index += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


def given_public_ids(java):
    """public.xml entries for the numeric ids that the given R sources hold."""
    entries = []
    path = os.path.join(java, R_ID)
    with open(path, encoding='utf-8') as f:
        for name, value in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)', f.read()):
            entries.append(('id', name, value))
    for package in GIVEN_R_PACKAGES:
        with open(os.path.join(java, package.replace('.', '/'), 'R.java'), encoding='utf-8') as f:
            text = f.read()
        for kind, body in re.findall(r'class\s+(\w+)\s*\{(.*?)\}', text, flags=re.S):
            for name, value in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)', body):
                entries.append((kind, name, value))
    return entries


ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'


def merge_manifests(base, target, libs):
    """The app's manifest with what each library's manifest declares (permissions, and the activities,
    services, receivers, providers and meta-data of its application), as a phone's build merges them:
    ${applicationId} becomes the app's package, an element that the app names already gets only the
    children it lacks, and tools:node="remove" in the app's manifest drops the element it names."""
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', TOOLS[1:-1])
    app = ET.parse(os.path.join(base, 'src/main/AndroidManifest.xml'))
    root = app.getroot()
    application = root.find('application')

    def key(e):
        return e.tag, e.get(ANDROID + 'name')

    def merge_into(parent, element):
        for old in parent:
            if key(old) == key(element):
                if old.get(TOOLS + 'node') != 'remove':
                    for child in element:
                        if child.get(ANDROID + 'name') is None or child.tag == 'intent-filter':
                            continue
                        merge_into(old, child)
                return
        parent.append(copy.deepcopy(element))

    for dst, _ in libs:
        with open(os.path.join(dst, 'AndroidManifest.xml'), encoding='utf-8') as f:
            lib = ET.fromstring(f.read().replace('${applicationId}', APP_PACKAGE))
        for element in lib.findall('uses-permission'):
            merge_into(root, element)
        for element in lib.findall('application/*'):
            merge_into(application, element)
    for parent in root.iter():
        for child in list(parent):
            if child.get(TOOLS + 'node') == 'remove':
                parent.remove(child)
        for name in [n for n in parent.attrib if n.startswith(TOOLS)]:
            del parent.attrib[name]
    folder = os.path.join(target, 'merged-manifest')
    os.makedirs(folder, exist_ok=True)
    path = os.path.join(folder, 'AndroidManifest.xml')
    text = ET.tostring(root, encoding='unicode', xml_declaration=True)
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)
    return path


def build_resources(base, target, libs, framework_res, manifest):
    java = os.path.join(base, 'src/main/java')
    gen_values = os.path.join(target, 'res-gen', 'values')
    os.makedirs(gen_values, exist_ok=True)
    entries = given_public_ids(java)
    with open(os.path.join(gen_values, 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name, _ in entries:
            if kind == 'id':
                f.write(f'    <item type="id" name="{name}"/>\n')
        f.write('</resources>\n')
    with open(os.path.join(gen_values, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name, value in entries:
            f.write(f'    <public type="{kind}" name="{name}" id="{value}"/>\n')
        f.write('</resources>\n')

    gen_r = os.path.join(target, 'gen-r')
    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(gen_r)
    packages = sorted({p for _, p in libs if p != APP_PACKAGE} | set(extra_packages(base)))
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', manifest,
               '-I', framework_res, '-J', gen_r, '-F', os.path.join(target, 'resources.ap_'),
               '-S', os.path.join(base, 'src/main/res'), '-S', os.path.join(target, 'res-gen')]
    for dst, _ in libs:
        if os.path.isdir(os.path.join(dst, 'res')):
            command += ['-S', os.path.join(dst, 'res')]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['--extra-packages', ':'.join(packages)]
    subprocess.run(command, check=True)

    sources = [os.path.join(folder, n) for folder, _, files in os.walk(gen_r) for n in files if n == 'R.java']
    # the R classes are built again only when aapt's R sources or the given R$id change, so that an
    # unchanged tree is not compiled again
    stamp = os.path.join(target, 'r-classes.stamp')
    sha = hashlib.sha256()
    for path in sorted(sources) + [os.path.join(java, R_ID)]:
        with open(path, 'rb') as f:
            sha.update(f.read())
    digest = sha.hexdigest()
    if os.path.exists(stamp) and os.path.exists(os.path.join(target, 'r-classes.jar')):
        with open(stamp) as f:
            if f.read() == digest:
                return False
    r_classes = os.path.join(target, 'r-classes')
    shutil.rmtree(r_classes, ignore_errors=True)
    javac = ['javac', '-nowarn', '--release', '17', '-encoding', 'UTF-8', '-d', r_classes]
    subprocess.run(javac + sources, check=True)
    # the given R$id replaces aapt's: the values are the same, the source is the project's
    subprocess.run(javac + [os.path.join(java, R_ID)], check=True)
    with zipfile.ZipFile(os.path.join(target, 'r-classes.jar'), 'w', zipfile.ZIP_DEFLATED) as z:
        for folder, _, files in os.walk(r_classes):
            for n in files:
                path = os.path.join(folder, n)
                z.write(path, os.path.relpath(path, r_classes))
    with open(stamp, 'w') as f:
        f.write(digest)
    return True


# SDK methods and fields whose @Nullable the code reads as a platform type, as the SDK's "recently
# annotated" ones (androidx.annotation.RecentlyNullable) are read; every other @Nullable of android-all is
# strict, so that e.g. Intent.getStringExtra(...).toString() gives "null" for a missing extra.
LENIENT_SDK_METHODS = {'findViewById', 'readString', 'signatures'}
NULLABLE = b'Landroid/annotation/Nullable;'
RECENTLY_NULLABLE = b'Landroidx/annotation/RecentlyNullable;'


def skip_element_value(data, pos):
    tag = data[pos:pos + 1]
    pos += 1
    if tag == b'e':
        return pos + 4
    if tag == b'@':
        return skip_annotation(data, pos)[0]
    if tag == b'[':
        count = int.from_bytes(data[pos:pos + 2], 'big')
        pos += 2
        for _ in range(count):
            pos = skip_element_value(data, pos)
        return pos
    return pos + 2


def skip_annotation(data, pos):
    type_pos = pos
    pairs = int.from_bytes(data[pos + 2:pos + 4], 'big')
    pos += 4
    for _ in range(pairs):
        pos = skip_element_value(data, pos + 2)
    return pos, type_pos


def relax_nullable(data, names):
    """The class with the @Nullable of the named members read as RecentlyNullable, or None."""
    if NULLABLE not in data:
        return None
    u2 = lambda p: int.from_bytes(data[p:p + 2], 'big')
    count, pos, index, utf8 = u2(8), 10, 1, {}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = u2(pos + 1)
            utf8[index] = data[pos + 3:pos + 3 + length]
            pos += 3 + length
        else:
            pos += {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
        index += 2 if tag in (5, 6) else 1
    pool_end = pos
    pos += 6
    pos += 2 + 2 * u2(pos)
    patches = []
    for members in ('fields', 'methods'):
        members_count, pos = u2(pos), pos + 2
        for _ in range(members_count):
            name = utf8[u2(pos + 2)].decode('utf-8', 'replace')
            attributes, pos = u2(pos + 6), pos + 8
            for _ in range(attributes):
                length = int.from_bytes(data[pos + 2:pos + 6], 'big')
                if name in names and \
                        utf8[u2(pos)] in (b'RuntimeInvisibleAnnotations', b'RuntimeVisibleAnnotations'):
                    at = pos + 8
                    for _ in range(u2(pos + 6)):
                        at, type_pos = skip_annotation(data, at)
                        if utf8.get(u2(type_pos)) == NULLABLE:
                            patches.append(type_pos)
                pos += 6 + length
    if not patches:
        return None
    out = bytearray(data[:pool_end]) + bytes([1]) + len(RECENTLY_NULLABLE).to_bytes(2, 'big') + RECENTLY_NULLABLE \
        + data[pool_end:]
    out[8:10] = (count + 1).to_bytes(2, 'big')
    shift = 3 + len(RECENTLY_NULLABLE)
    for type_pos in patches:
        out[type_pos + shift:type_pos + shift + 2] = count.to_bytes(2, 'big')
    return bytes(out)


def sdk_nullness(android_all, target):
    """target/sdk-nullness.jar: the android-all classes that declare a LENIENT_SDK_METHODS member, relaxed
    (with their nested classes); it stands before android-all on the compile classpath."""
    out = os.path.join(target, 'sdk-nullness.jar')
    stamp = repr(sorted(LENIENT_SDK_METHODS)) + android_all
    if os.path.exists(out + '.stamp') and open(out + '.stamp').read() == stamp:
        return False
    names = {n.encode() for n in LENIENT_SDK_METHODS}
    with zipfile.ZipFile(android_all) as zin, zipfile.ZipFile(out + '.tmp', 'w', zipfile.ZIP_DEFLATED) as zout:
        classes = [i for i in zin.infolist() if i.filename.startswith('android/') and i.filename.endswith('.class')]
        relaxed_classes = set()
        for info in classes:
            data = zin.read(info)
            relaxed = any(n in data for n in names) and relax_nullable(data, LENIENT_SDK_METHODS)
            if relaxed:
                zout.writestr(info.filename, relaxed)
                relaxed_classes.add(info.filename[:-6])
        # the compiler looks for a class's nested classes beside it
        for info in classes:
            if '$' in info.filename and info.filename.split('$')[0] in relaxed_classes \
                    and info.filename[:-6] not in relaxed_classes:
                zout.writestr(info.filename, zin.read(info))
    os.replace(out + '.tmp', out)
    with open(out + '.stamp', 'w') as f:
        f.write(stamp)
    return True


def extra_packages(base):
    """Project packages whose R the code imports as a library's (build/r-packages.txt)."""
    path = os.path.join(base, 'build', 'r-packages.txt')
    if not os.path.exists(path):
        return []
    with open(path, encoding='utf-8') as f:
        return [l.strip() for l in f if l.strip() and not l.startswith('#')]


def read_left_out(path):
    patterns = []
    with open(path, encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line.rstrip('/'))
    return patterns


def left_out(rel, patterns):
    for p in patterns:
        if rel == p or rel.startswith(p + '/') or fnmatch.fnmatchcase(rel, p):
            return True
    return False


def tested_left_out(rel, patterns):
    # FooTest.java goes with Foo.kt or Foo.java
    stem, _ = os.path.splitext(rel)
    if not stem.endswith('Test'):
        return False
    return any(left_out(stem[:-4] + ext, patterns) for ext in ('.kt', '.java'))


def copy_sources(base, target, patterns, tree='src/main/java', into='src-in', tests=False):
    java = os.path.join(base, tree)
    out = os.path.join(target, into)
    os.makedirs(out, exist_ok=True)
    wanted = set()
    removed = False
    for folder, _, files in os.walk(java):
        for n in files:
            src = os.path.join(folder, n)
            rel = os.path.relpath(src, java)
            if rel == R_ID or left_out(rel, patterns) or (tests and tested_left_out(rel, patterns)):
                continue
            wanted.add(rel)
            dst = os.path.join(out, rel)
            if not os.path.exists(dst) or os.path.getmtime(src) != os.path.getmtime(dst) \
                    or os.path.getsize(src) != os.path.getsize(dst):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for folder, _, files in os.walk(out):
        for n in files:
            path = os.path.join(folder, n)
            if os.path.relpath(path, out) not in wanted:
                os.remove(path)
                removed = True
    return len(wanted), removed


def write_test_config(base, target, manifest):
    folder = os.path.join(target, 'test-config', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    text = (f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
            f"android_merged_manifest={manifest}\n"
            f"android_custom_package={APP_PACKAGE}\n")
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        text += f"android_merged_assets={assets}\n"
    path = os.path.join(folder, 'test_config.properties')
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--basedir', required=True)
    parser.add_argument('--target', required=True)
    parser.add_argument('--left-out', required=True)
    parser.add_argument('--framework-res', required=True)
    parser.add_argument('--android-all', required=True)
    a = parser.parse_args()
    base, target = os.path.abspath(a.basedir), os.path.abspath(a.target)
    libs, new_libs = unpack_aars(target)
    new_libs = sdk_nullness(a.android_all, target) or new_libs
    # new R or library classes: the code compiled against the old ones (their constants inlined) is compiled again
    manifest = merge_manifests(base, target, libs)
    new_classpath = build_resources(base, target, libs, a.framework_res, manifest) or new_libs
    patterns = read_left_out(a.left_out)
    count, removed = copy_sources(base, target, patterns)
    # the tests of what is left out stay out with it (src/test/java mirrors the packages)
    _, removed_tests = copy_sources(base, target, patterns, 'src/test/java', 'test-in', tests=True)
    # no class of a file that is now left out (or gone) may linger from an earlier build
    for stale, gone in (('classes', removed), ('test-classes', removed or removed_tests), ('kotlin-ic', removed or removed_tests)):
        if gone or new_classpath:
            shutil.rmtree(os.path.join(target, 'app', stale), ignore_errors=True)
    write_test_config(base, target, manifest)
    print(f'prepare: {len(libs)} AARs, {count} source files in the build')


if __name__ == '__main__':
    sys.exit(main())
