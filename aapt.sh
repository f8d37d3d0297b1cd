#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar: their classes go into target/classes,
# their resources are linked with the app's by aapt, which writes R for the app and each library.
set -e
cd "$(dirname "$0")"
t=target
res="-S src/main/res"
pkgs=""
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aarx/$n
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../../../$a")
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "../../$d/classes.jar")
  if [ -d "$d/res" ]; then
    # aapt 10 knows neither the <id/> shorthand nor attributes newer than its framework
    find "$d/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    res="$res -S $d/res"
  fi
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "${pkgs#:}:stark.common.basic:stark.common.core"
