#!/usr/bin/env bash
# Builds the Android side that plain Maven lacks, called by pom.xml at generate-sources:
#  - the classes of every AAR dependency into target/classes (test-scope ones into target/test-classes);
#  - one resource package (target/app.ap_) linked by aapt2 from the AARs' res/ and src/main/res,
#    every id pinned to the value of the hand-written R.java files (checked after linking);
#  - R classes for the library packages, among the sources to compile (target/generated-sources/app);
#  - com/android/tools/test_config.properties, which tells Robolectric where all this is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res-flat $T/r-out
mkdir -p $T/aar $T/res-flat $T/classes $T/test-classes/com/android/tools $T/r-out

tr ':' '\n' < $T/aars-main.txt | sed '/^$/d' > $T/aars-main.list
tr ':' '\n' < $T/aars-all.txt | sed '/^$/d' | grep -vxF -f $T/aars-main.list > $T/aars-test.list || true

extract() { # aar, classes dir
  local aar=$1 out=$2 dir=$T/aar/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  return 0
}
packages=()
flats=()
while read -r aar || [ -n "$aar" ]; do
  extract "$aar" $T/classes
  dir=$T/aar/$(basename "$aar" .aar)
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flat=$T/res-flat/$(basename "$aar" .aar).zip
    aapt2 compile --dir "$dir/res" -o "$flat"
    flats+=(-R "$flat")
    packages+=("$pkg")
  fi
done < $T/aars-main.list
while read -r aar || [ -n "$aar" ]; do extract "$aar" $T/test-classes; done < $T/aars-test.list

# The ids of the four hand-written R.java files, as aapt2 stable ids.
# A style's R name has '_' where its resource name may have '.': take the resource's own name.
cat $T/aar/*/res/values/values.xml src/main/res/values/*.xml 2>/dev/null | grep -o '<style name="[^"]*"' | cut -d'"' -f2 > $T/style-names.txt
python3 - $T/stable-ids.txt src/main/java/com/rensano/msh/R.java src/main/java/com/android/commonui/R.java \
    src/main/java/com/yp/arcadegame/R.java src/main/java/com/jaldador/netword/R.java src/main/java/com/android/common_utils/R.java <<'PY'
import re, sys
ids = {}
styles = {n.replace('.', '_'): n for n in open('target/style-names.txt').read().split()}
for path in sys.argv[2:]:
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        if kind in (None, 'styleable'):
            continue
        m = re.match(r'\s*(?:public static final int\s+)?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m:
            name, value = m.group(1), int(m.group(2), 0)
            key = '%s/%s' % (kind, name)
            if ids.setdefault(key, value) != value:
                sys.exit('R.java files disagree on %s' % key)
with open(sys.argv[1], 'w') as out:
    for key, value in sorted(ids.items(), key=lambda kv: kv[1]):
        kind, name = key.split('/')
        if kind == 'style':
            name = styles.get(name, name)
        out.write('com.rensano.msh:%s/%s = 0x%08x\n' % (kind, name, value))
PY

aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -o $T/app.ap_ \
  --auto-add-overlay --stable-ids $T/stable-ids.txt --java $T/r-out --extra-packages "$extra" \
  --output-text-symbols $T/R.txt "${flats[@]}" -R $T/res-flat/app.zip "${assets[@]}"

# Each pinned resource that was linked must have its pinned id.
python3 - $T/stable-ids.txt $T/R.txt <<'PY'
import sys
pinned = {}
for line in open(sys.argv[1]):
    key, value = line.split(' = ')
    pinned[key.split(':', 1)[1]] = int(value, 16)
linked = {}
for line in open(sys.argv[2]):
    parts = line.split()
    if parts[0] == 'int' and parts[1] != 'styleable':
        linked['%s/%s' % (parts[1], parts[2])] = int(parts[3], 16)
wrong = []
for key, value in pinned.items():
    kind, name = key.split('/')
    got = linked.get('%s/%s' % (kind, name.replace('.', '_')))
    if got is not None and got != value:
        wrong.append('%s: pinned 0x%08x, linked 0x%08x' % (key, value, got))
if wrong:
    sys.exit('ids not as pinned:\n' + '\n'.join(wrong))
missing = sum(1 for k in pinned if '%s/%s' % (k.split('/')[0], k.split('/')[1].replace('.', '_')) not in linked)
print('resource ids: %d pinned, %d linked as pinned, %d not defined yet' % (len(pinned), len(pinned) - missing, missing))
PY

# Keep the hand-written R classes; take aapt2's for the library packages only.
for p in com/rensano/msh com/android/commonui com/yp/arcadegame com/jaldador/netword com/android/common_utils; do rm -f $T/r-out/$p/R.java; done
cp -r $T/r-out/. $T/generated-sources/app/

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.rensano.msh
PROPS
