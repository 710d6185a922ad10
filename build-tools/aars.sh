#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes (and
# target/aar-classes, for build-tools/excludes.py),
# their res/ folders and manifest packages go to one aapt run, which writes R.java for the
# app and each library (target/generated-sources/r) and the resource package Robolectric loads.
# `aars.sh r` only runs aapt again (after resources change), on the AARs unpacked before.
set -euo pipefail
T=${AARS_TARGET:-target}
only_r=${1:-}
[ "$only_r" = r ] || rm -rf "$T/aar-unpacked" "$T/aar-classes" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aar-classes" "$T/aar-unpacked" "$T/generated-sources/r"
res_args=()
pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ "$only_r" != r ]; then
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/aar-classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
  done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
[ "$only_r" = r ] || cp -r "$T/aar-classes/." "$T/classes/"
# Packages in src/main/java that use their own R (served by the app's resources).
pkgs+=(vip.okfood.vodplayercontroller)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
