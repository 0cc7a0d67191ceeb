#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR's classes into target/classes, runs
# Debian's aapt over the app's resources and the AARs' (support-*'s left out) to make R and the
# resource package, and writes Robolectric's test_config.properties.
set -e
app_package=$1
t=target
rm -rf $t/aar $t/r
mkdir -p $t/aar $t/r $t/classes $t/test-classes/com/android/tools
res=''
pkgs=''
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  case $(basename $a) in support-*) continue;; esac
  [ -d $d/res ] && res="$res -S $d/res"
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  pkgs="$pkgs${pkgs:+:}$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_ --extra-packages $pkgs
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" "$app_package" \
  > $t/test-classes/com/android/tools/test_config.properties
