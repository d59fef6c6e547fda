#!/bin/bash
# Makes R.java and Robolectric's resource apk with Debian's aapt2 (aapt 1 can't pin attrs at 0x7f04xxxx,
# which StyleableIds.java writes as literals). Called by the pom in generate-sources.
#   aapt2-link.sh <AAR files, ':'-joined, Maven's order> <unpacked AAR dir> <app res> <manifest> <framework-res.apk> <R dir> <apk> <work dir>
set -euo pipefail
aar_files=$1 aar_dir=$2 app_res=$3 manifest=$4 framework=$5 r_dir=$6 apk=$7 work=$8
mkdir -p "$work" "$r_dir" "$(dirname "$apk")"
libs=() packages=()
IFS=':' read -ra files <<< "$aar_files"
for f in "${files[@]}"; do
  name=$(basename "$f" .aar)
  [ -f "$aar_dir/$name/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$aar_dir/$name/AndroidManifest.xml" | head -n 1)")
  [ -d "$aar_dir/$name/res" ] || continue
  [ -f "$work/$name.zip" ] || aapt2 compile --dir "$aar_dir/$name/res" -o "$work/$name.zip"
  libs+=(-R "$work/$name.zip")
done
rm -f "$work/app.zip"
aapt2 compile --dir "$app_res" -o "$work/app.zip"
extra=$(IFS=':'; echo "${packages[*]}")
# -R overlays: the last one wins, so the app's resources go last
aapt2 link -o "$apk" -I "$framework" --manifest "$manifest" --auto-add-overlay \
  --java "$r_dir" --extra-packages "$extra" "${libs[@]}" -R "$work/app.zip"
