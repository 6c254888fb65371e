#!/bin/bash
# Unpacks each AAR's classes into target/classes and links all resources with Debian's aapt into R and target/resources.ap_.
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r $t/aar-x
S=(-S src/main/res); P=(com.cyvomex.library)
for a in $t/aar/*.aar; do
  n=$(basename $a .aar); d=$t/aar-x/$n; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && { unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/*' || [ $? = 11 ]; }
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && S+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && P+=($p)
done
for a in $t/aar-test/androidx.test.*.aar; do [ -f "$a" ] || continue; mkdir -p $t/test-classes; unzip -p $a classes.jar > $t/x.jar; unzip -q -o $t/x.jar -d $t/test-classes -x "META-INF/*"; done
A=()
[ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages $(IFS=:; echo "${P[*]}")
# the app's own Manifest class is part of the source
rm -f $t/generated-sources/r/com/cyvomex/phone_runze/Manifest.java
