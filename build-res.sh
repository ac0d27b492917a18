#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the AARs that pom.xml copied to target/aar, puts
# their classes into target/classes, and compiles the app's and the AARs' resources with Debian's
# aapt (API 29 framework-res.apk) into target/wisetarot.ap_, which Robolectric loads. aapt writes
# the R classes of the libraries only: com.evribex.wisetarot.R and androidx.recyclerview.R are
# committed, and src/main/res/values/public.xml gives their resources the committed ids.
set -euo pipefail
cd "$(dirname "$0")"
T=target
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Library AARs in the pom's order: dependents before dependencies.
mapfile -t libs < <(perl -ne 'print "$1-$2\n" while m{<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>}g' pom.xml)

mkdir -p $T/classes $T/generated-sources/r
resdirs=()
for lib in "${libs[@]}"; do
  [ -f "$AAR/$lib.aar" ] || continue
  d=$AAR/$lib
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$AAR/$lib.aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
done
rm -rf $T/classes/META-INF
for d in $T/test-aar/*.aar; do
  n=${d%-*}; rm -rf "$n"; mkdir -p "$n"; unzip -q -o "$d" -d "$n"
done

# aapt v1 rejects some of what these AARs ship; rewrite it in the unpacked copies.
rm -rf $AAR/material-*/res/values-v31 $AAR/material-*/res/color-v31
find $AAR -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr format="[^"]*" name="(android:translation[XYZ])"\s*/>}{<attr name="$1"/>}g;
  s{<dimen name="([^"]+)">(\d+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
  s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar"/>}g;
'
perl -0pi -e 's{(<declare-styleable name="ColorStateListItem">)}{<attr name="android_lStar" format="float"/>\n$1}' \
  $AAR/core-*/res/values/values.xml
find $AAR/material-*/res -path '*/layout*' -name '*.xml' -print0 | xargs -0 perl -pi -e 's{"\@id/}{"\@+id/}g'
# material's <macro> entries are unknown to aapt v1: put each value where it is used.
find $AAR/material-*/res -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  BEGIN { local $/; open my $h, "<", (glob "'$AAR'/material-*/res/values/values.xml")[0] or die; my $x = <$h>;
          $m{$1} = $2 while $x =~ m{<macro name="([^"]+)">([^<]*)</macro>}g; }
  s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  1 while s{\@macro/([\w.]+)}{$m{$1}}g;
'

# Every library package whose classes name an R class, but for the two committed ones.
pkgs=$(for j in $AAR/*/classes.jar; do unzip -p "$j"; done | grep -aoE '([a-z][a-z0-9_]*/)+R\$' |
  sed -e 's|/R\$$||' -e 's|/|.|g' | sort -u |
  grep -vxE 'android|com\.evribex\.wisetarot|androidx\.recyclerview|com\.google\.android\.material' | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/wisetarot.ap_ \
  --custom-package com.google.android.material --extra-packages "$pkgs" \
  --output-text-symbols $T
