#!/bin/sh
# usage: android-res.sh FRAMEWORK_APK_OR_JAR   (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin wrote the build's AAR files to target/aar-main.txt, the
# compile+runtime ones, and target/aar-test.txt, all of them)
#  0. copies src/main/java, less the files README.md leaves out, and stubs/ into target/src-build
#  1. unpacks each AAR; classes.jar (+ libs/*.jar) goes into target/classes, test-only AARs
#     (androidx.test:monitor, ...) into target/test-classes: Kotlin, javac and surefire see them
#  2. rewrites AAR resource syntax that aapt v1 rejects, then runs Debian's aapt over
#     src/main/res + every AAR's res/ -> R.java for the app and for every AAR package, and
#     target/resources.ap_, the binary resources Robolectric loads (test_config.properties)
#  3. compiles the R classes into target/classes
set -eu
cd "$(dirname "$0")"
FRAMEWORK=$1
T=target
command -v aapt >/dev/null || { echo "need Debian's aapt: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework resources not found: $FRAMEWORK" >&2; exit 1; }

# 0. the sources to compile: src/main/java less the files that README.md lists under
#    "## Left out of the build" as lines "- `src/main/java/...`"
rm -rf "$T/src-build"
cp -r src/main/java "$T/src-build"
sed -n '/^## Left out of the build/,/^## /s|^- `src/main/java/\([^`]*\)`.*|\1|p' README.md | while read -r f; do
  # a developer's untracked .build-include names files to compile although still listed
  grep -qxF "$f" .build-include 2>/dev/null || rm -f "$T/src-build/$f"
done
# the stand-ins for what cannot be had here (README, "Stand-ins")
[ -d stubs ] && cp -r stubs/. "$T/src-build/"

rm -rf "$T/aar-x" "$T/r-src" "$T/res-app"
mkdir -p "$T/aar-x" "$T/r-src" "$T/classes" "$T/test-classes"
# the attrs the framework defines, public or not (fixres keeps declare-styleables to these)
aapt dump resources "$FRAMEWORK" | sed -n 's|^ *spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*|\1|p' > "$T/framework-attrs.txt"
[ -s "$T/framework-attrs.txt" ] || { echo "no android:attr found in $FRAMEWORK" >&2; exit 1; }

fixres() { # $1 = a res/ folder; rewrites in place what aapt v1 does not take
  [ -d "$1" ] || return 0
  # folders for API 30+ (material's values-v31, values-v34, color-v31: the Material You system
  # palette @android:color/system_*, android:lStar) name framework resources API 29 lacks: drop them
  find "$1" -maxdepth 1 -type d -name '*-v[3-9][0-9]' -exec rm -rf {} +
  # <macro name="m">value</macro> (aapt2, 2021+): a compile-time alias -> inline it, drop it
  find "$1" -path '*/values*' -name '*.xml' -exec sed -n \
    's#^ *<macro name="\([A-Za-z0-9_.]*\)">\([^<]*\)</macro> *$#s|@macro/\1\\([<"]\\)|\2\\1|g#p' {} + > "$1.macros"
  if [ -s "$1.macros" ]; then
    find "$1" -name '*.xml' -exec sed -i -f "$1.macros" -e '/^ *<macro name=/d' {} +
  fi
  # <id name="x"/> -> <item type="id" name="x"/>; <dimen>30%</dimen> -> a fraction item;
  # no format= on an android: attr that a declare-styleable re-declares
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name=|<item type="id" name=|g' -e 's|</id>|</item>|g' \
    -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
  # a declare-styleable's <attr name="android:X"/> that API 29 lacks (core's ColorStateListItem lists
  # android:lStar, API 31) -> a local attr android_X: R keeps the field Styleable_android_X, an index
  # that no resource here sets, so TypedArray.hasValue() on it is false, as it would be for android:X
  find "$1" -path '*/values*' -name '*.xml' -exec sed -n 's|.*<attr name="android:\([A-Za-z0-9_]*\)" */>.*|\1|p' {} + \
    | sort -u | grep -vxF -f "$T/framework-attrs.txt" | sed 's|.*|s@<attr name="android:&" */>@<attr name="android_&" format="string"/>@|' > "$1.attrs"
  if [ -s "$1.attrs" ]; then
    find "$1" -path '*/values*' -name '*.xml' -exec sed -i -f "$1.attrs" {} +
  fi
  # aapt v1 wants an id created (@+id) before an @id reference to it in the same file
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
}

unpack() { # $1 = aar file, $2 = class output dir; prints the folder it was unpacked to
  d="$T/aar-x/$(basename "$1" .aar)"
  mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do   # unzip exits 11 when the -x matched nothing
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
  done
  fixres "$d/res"
  echo "$d"
}

cp -r src/main/res "$T/res-app"
fixres "$T/res-app"
RES_ARGS="-S $T/res-app"          # aapt v1: the first -S wins, so the app's own res comes first
PKGS=""
for aar in $(tr ':' '\n' < "$T/aar-main.txt"); do
  d=$(unpack "$aar" "$T/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS="$RES_ARGS -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then      # the AAR's code reads its own <package>.R at run time
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
for aar in $(tr ':' '\n' < "$T/aar-test.txt"); do
  grep -qF "$aar" "$T/aar-main.txt" || unpack "$aar" "$T/test-classes" >/dev/null
done

# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES_ARGS \
  -I "$FRAMEWORK" -J "$T/r-src" --extra-packages "${PKGS#:}" -F "$T/resources.ap_"

javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" $(find "$T/r-src" -name R.java | LC_ALL=C sort)
