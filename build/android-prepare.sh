#!/bin/sh
# Unpacks the classes of every AAR dependency into target/classes and makes R and
# target/resources.ap_ with Debian's aapt from the app's res and the AARs' res.
set -e
FRAMEWORK="$1"
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
RES=""
PKGS="com.evnolio.base:com.evnolio.avkit:com.raldadex.common:com.raldadex.commonui:com.tencent.qcloud.tim.uikit"
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar-x/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -oq "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -oq "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -oq "$j" -d $T/classes -x 'META-INF/*'; done
  fi
  case "$n" in support-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -A src/main/assets \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$FRAMEWORK" --extra-packages "$PKGS" -F $T/resources.ap_
