#!/usr/bin/env bash
# Makes the Android libraries usable by a plain Maven build:
#  1. every dependency that pom.xml declares with an explicit <type>jar</type> is an AAR in the registry;
#     it is fetched, and its classes.jar is installed in the local repository as that jar;
#  2. Debian's aapt packages src/main/res with each AAR's res/ into target/resources.ap_ and writes the
#     R classes (app and libraries) to target/generated-sources/r. aapt v1 needs attr to be type 0x01, the
#     recorded ids have anim there and attr at 0x03: scripts/swap_attr_anim.py gives aapt a copy of the res
#     with the two swapped in public.xml, then swaps them back in the apk and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
REPO="${MAVEN_REPO:-$HOME/.m2/repository}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p target

python3 - "$REPO" <<'EOF'
import sys, os, re, zipfile, xml.etree.ElementTree as ET
repo = sys.argv[1]
ns = '{http://maven.apache.org/POM/4.0.0}'
root = ET.parse('pom.xml').getroot()
aars = []
for d in root.iter(ns + 'dependency'):
    t = d.find(ns + 'type')
    if t is not None and t.text == 'jar':
        aars.append(tuple(d.find(ns + x).text for x in ('groupId', 'artifactId', 'version')))
deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
               '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
               for g, a, v in aars)
open('target/aar-pom.xml', 'w').write(
    '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>aars</groupId>'
    f'<artifactId>aars</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
open('target/aars.txt', 'w').write(''.join(f'{g}:{a}:{v}\n' for g, a, v in aars))
EOF
mvn -q -B -f target/aar-pom.xml dependency:resolve -DincludeTypes=aar > target/aar-resolve.log 2>&1 || { cat target/aar-resolve.log; exit 1; }

python3 - "$REPO" <<'EOF'
import sys, os, re, zipfile, shutil, struct, io
repo = sys.argv[1]
resdirs, packages = [], []
# Some AARs (SmartRefreshLayout 2.1.0) still name the old support library; as Android's jetifier does,
# their class files are rewritten to the androidx names (constant-pool strings, longest prefix first).
SUPPORT = [(b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
           (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
           (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
           (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
           (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
           (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
           (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
           (b'android/support/v4/view/', b'androidx/core/view/'),
           (b'android/support/annotation/', b'androidx/annotation/')]
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}
def jetify_class(data):
    count, i, k, out = struct.unpack('>H', data[8:10])[0], 10, 1, [data[:10]]
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out.append(b'\x01' + struct.pack('>H', len(text)) + text)
            i += 3 + n
        else:
            out.append(data[i:i + SIZES[tag]])
            i += SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    return b''.join(out) + data[i:]
def jetify_jar(data):
    src, buf = zipfile.ZipFile(io.BytesIO(data)), io.BytesIO()
    if not any(n.endswith('.class') and b'android/support/' in src.read(n) for n in src.namelist()):
        return data
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as dst:
        for info in src.infolist():
            entry = src.read(info)
            if info.filename.endswith('.class') and b'android/support/' in entry:
                entry = jetify_class(entry)
            dst.writestr(info, entry)
    return buf.getvalue()
shutil.rmtree('target/aar', ignore_errors=True)
for line in open('target/aars.txt'):
    g, a, v = line.split(':'); v = v.strip()
    d = os.path.join(repo, *g.split('.'), a, v)
    aar, jar = os.path.join(d, f'{a}-{v}.aar'), os.path.join(d, f'{a}-{v}.jar')
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        classes = jetify_jar(z.read('classes.jar'))
        if os.path.exists(jar) and os.path.getsize(jar) != len(classes):
            with open(jar, 'wb') as f:
                f.write(classes)
        if not os.path.exists(jar):
            with open(jar, 'wb') as f:
                f.write(classes)
            with open(os.path.join(d, '_remote.repositories'), 'a') as f:
                f.write(f'{a}-{v}.jar>=\n')
        if any(n.startswith('res/') and not n.endswith('/') for n in names):
            out = os.path.join('target/aar', f'{g}.{a}')
            for n in names:
                if n.startswith('res/') and not n.endswith('/'):
                    data = z.read(n)
                    if n.endswith('.xml'):  # aapt v1 knows <item type="id">, not the newer <id> tag
                        data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
                    os.makedirs(os.path.dirname(os.path.join(out, n)), exist_ok=True)
                    open(os.path.join(out, n), 'wb').write(data)
            resdirs.append(os.path.join(out, 'res'))
            packages.append(re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode())
open('target/aar-res.txt', 'w').write('\n'.join(resdirs) + '\n')
open('target/aar-packages.txt', 'w').write(':'.join(sorted(set(packages)) + ['com.media.picker']) + '\n')
EOF

rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
args=()
while read -r dir; do [ -n "$dir" ] && args+=(-S "$dir"); done < target/aar-res.txt
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
python3 scripts/swap_attr_anim.py res src/main/res target/aapt-res
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S target/aapt-res "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(cat target/aar-packages.txt)" \
  -J target/generated-sources/r -F target/resources.ap_
python3 scripts/swap_attr_anim.py out target/resources.ap_ target/generated-sources/r

# The first-commit sources that are in the build so far: each line of scripts/sources/*.list is a path under
# src/main/java, a file or a folder (its own .java and .kt files, not its subfolders). They are linked into
# target/staged-sources; the R$*.java files stay out (they record the ids that aapt's R classes hold).
python3 - <<'PY'
import glob, os, shutil
src, out = 'src/main/java', 'target/staged-sources'
shutil.rmtree(out, ignore_errors=True)
for lst in sorted(glob.glob('scripts/sources/*.list')):
    for line in open(lst):
        p = line.split('#')[0].strip()
        if not p:
            continue
        full = os.path.join(src, p)
        if not os.path.exists(full):
            raise SystemExit(f'{lst}: no such path {p}')
        files = [full] if os.path.isfile(full) else [os.path.join(full, f) for f in os.listdir(full)]
        for f in files:
            name = os.path.basename(f)
            if not os.path.isfile(f) or not name.endswith(('.java', '.kt')) or name.startswith('R$'):
                continue
            dst = os.path.join(out, os.path.relpath(f, src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not os.path.lexists(dst):
                os.symlink(os.path.abspath(f), dst)
PY
