#!/bin/bash
# Unpacks the AARs onto the class path, makes R for the app and every library with Debian's aapt,
# points Robolectric at the app and builds native-lib. Run by Maven from the project root.
set -e
res_apk="$1"
if [ ! -x /usr/bin/aapt ] || [ ! -f "$res_apk" ]; then
  echo "aapt or framework-res.apk is missing: run apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
t="$2"
mkdir -p $t/classes $t/r $t/native $t/aars
res_args=() packages=()
for aar in $t/aars/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I "$res_apk" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" -J $t/r -F $t/resources.ap_
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.hd.videoplayer.saxvideoplayers
PROPS
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" -o $t/native/libnative-lib.so src/main/cpp/native-lib.c
