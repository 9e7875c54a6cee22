#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied (it cannot unpack .aar) into things Maven/javac/Robolectric use:
#   target/aar/main/*.aar: classes.jar (jetified if listed), libs/*.jar -> target/classes (compile + test class path)
#                          res/ (sanitised for aapt v1) -> aapt -S overlay; AndroidManifest package -> --extra-packages
#   target/aar/classes-only/*.aar: classes.jar -> target/classes, res ignored
#   target/aar/test/*.aar: classes.jar -> target/aar-test-classes (surefire additionalClasspathElement)
#   => target/generated-sources/r/**/R.java and target/app-resources.apk (binary resources for Robolectric)
# usage: aars.sh <project.basedir> <project.build.directory> <extra app packages, colon-separated> <artifactIds to jetify, comma-separated>
set -euo pipefail
shopt -s nullglob
BASE=$1; T=$2; APP_EXTRA=${3:-}; JETIFY=",${4:-},"
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # jar dest
  mkdir -p "$2"
  unzip -qo "$1" -d "$2"
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}

rm -rf "$T/aar-res" "$T/generated-sources/r" "$T/aar-test-classes" "$T/aar/unpacked"
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/aar-test-classes"
for scope in main classes-only test; do
  for f in "$T/aar/$scope"/*.aar; do
    u="$T/aar/unpacked/$scope/$(basename "$f" .aar)"; mkdir -p "$u"
    unzip -qo "$f" -d "$u"
  done
done

S_ARGS=(); PKGS=()
[ -n "$APP_EXTRA" ] && PKGS+=("$APP_EXTRA")
for d in "$T"/aar/unpacked/main/*/; do
  d=${d%/}; name=$(basename "$d")
  if [ -f "$d/classes.jar" ]; then
    art=$(echo "$name" | sed -E 's/-[0-9][^-]*$//')   # strip "-<version>"
    if [[ "$JETIFY" == *",$art,"* ]]; then
      java -cp "$T/tools/asm.jar:$T/tools/asm-commons.jar:$T/tools/asm-tree.jar" "$BASE/src/build/Jetify.java" \
        "$d/classes.jar" "$d/classes-jetified.jar"
      extract "$d/classes-jetified.jar" "$T/classes"
    else
      extract "$d/classes.jar" "$T/classes"
    fi
  fi
  for j in "$d"/libs/*.jar; do extract "$j" "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
    r="$T/aar-res/$name"; cp -r "$d/res" "$r"
    # aapt v1 (Debian, API 29) does not accept some things AAPT2-era AARs contain:
    #  <id name=".."/> shorthand, format= on android: attrs in styleables, forward @id/ references.
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    S_ARGS+=(-S "$r")
  fi
done
for d in "$T"/aar/unpacked/classes-only/*/; do
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$T/classes"
done
for d in "$T"/aar/unpacked/test/*/; do
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$T/aar-test-classes"
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/app-resources.apk"
set +x
# R2: ButterKnife's copy of R for library modules (what its build plugin made), taken from R
for p in com/yy/k com/yy/c com/yy/editinformation; do
  sed 's/public final class R {/public final class R2 {/' "$T/generated-sources/r/$p/R.java" > "$T/generated-sources/r/$p/R2.java"
done
