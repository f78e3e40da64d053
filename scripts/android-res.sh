#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars/{compile,test}: compile AARs'
# classes go to target/classes, test AARs' to target/test-classes. Then Debian's aapt compiles
# src/main/res together with the AARs' res/ against framework-res.apk, generates R for the app and
# for each library package, and writes target/resources.ap_ for Robolectric.
# Usage: android-res.sh BASEDIR TARGET FRAMEWORK_RES
set -e
base=$1; target=$2; framework=$3
exploded=$target/aar-exploded
for scope in compile test; do
  dest=$target/classes
  [ "$scope" = test ] && dest=$target/test-classes
  mkdir -p "$dest"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    out=$exploded/$scope/$(basename "$aar" .aar)
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$dest"; fi
    done
  done
done
res="-S $base/src/main/res"; pkgs=""
for out in "$exploded"/compile/*; do
  if [ -d "$out/res" ]; then res="$res -S $out/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs="$pkgs:$pkg"; fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" $res \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "${pkgs#:}" \
  -F "$target/resources.ap_"
