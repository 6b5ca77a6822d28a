#!/bin/sh
# Android resources without Gradle: expands the AARs that Maven copied, puts their classes on the class path
# (target/classes or target/test-classes), and runs Debian's aapt to make the app's R, the libraries' R
# classes and the resource table (target/app.ap_) that Robolectric loads.
# usage: android-res.sh main|test <target dir> <base dir> <app package> <jar tool>
set -e
mode="$1"; target="$2"; base="$3"; pkg="$4"; jar="$5"
fw=/usr/share/android-framework-res/framework-res.apk

expand() { # $1 = dir of .aar files, $2 = expand dir, $3 = classes dir
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar); d="$2/$n"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; (cd "$d" && "$jar" xf "$a")
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$3" && "$jar" xf "$j" && rm -rf META-INF/MANIFEST.MF)
      done
      if [ -d "$d/res" ]; then fix_res "$d/res"; fi
    fi
  done
}

fix_res() { # aapt v1 does not read some aapt2-only forms (see README). core 1.12's color-state-list styleable names
  # android:lStar (API 31), which Debian's API 29 framework-res lacks: it becomes a library attr of the same R name
  # (ColorStateListItem_android_lStar), which no res sets, so core reads the library's lStar as it does below API 31.
  find "$1" -path '*values*' -name '*.xml' | while read -r f; do
    sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' "$f"
  done
  declared=$(mktemp)
  grep -rhoE 'type="id" name="[^"]+"|<item name="[^"]+" type="id"' "$1" 2>/dev/null | grep -oE 'name="[^"]+"' | sort -u > "$declared" || true
  used=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" 2>/dev/null | sed 's/@+id\//name="/; s/$/"/' | sort -u)
  mkdir -p "$1/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    echo "$used" | grep -vxF -f "$declared" | sed -n 's/^name="\(.*\)"$/  <item type="id" name="\1"\/>/p'
    echo '</resources>'; } > "$1/values/aapt1_ids.xml"
  rm -f "$declared"
}

if [ "$mode" = main ]; then
  expand "$target/aar/main-files" "$target/aar/main" "$target/classes"
  # The app's manifest, with the minimum SDK that aapt needs to accept v21+ resources.
  cp "$base/src/main/AndroidManifest.xml" "$target/AndroidManifest.xml"
  # forward @+id declarations of the app's own res, kept out of src/main/res
  mkdir -p "$target/app-res-ids/values"
  used=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$base/src/main/res" 2>/dev/null | sed 's/@+id\///' | sort -u)
  declared=$(grep -rhoE 'type="id" name="[^"]+"|<item name="[^"]+" type="id"' "$base/src/main/res" 2>/dev/null | grep -oE 'name="[^"]+"' | sed 's/name="//; s/"$//' | sort -u)
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for i in $used; do echo "$declared" | grep -qxF "$i" || echo "  <item type=\"id\" name=\"$i\"/>"; done
    echo '</resources>'; } > "$target/app-res-ids/values/ids.xml"
  resdirs="-S $base/src/main/res -S $target/app-res-ids"
  libpkgs=""
  for d in "$target"/aar/main/*/; do
    [ -d "$d/res" ] && resdirs="$resdirs -S $d/res"
    if [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$pkg" ] && libpkgs="$libpkgs:$p"
    fi
  done
  libpkgs=${libpkgs#:}
  # the app's assets and the libraries' (AARs keep data files there), packed into the resource table as an APK does
  rm -rf "$target/assets"; mkdir -p "$target/assets"
  for d in "$target"/aar/main/*/assets "$base/src/main/assets"; do [ -d "$d" ] && cp -r "$d"/. "$target/assets"/; done
  assets="-A $target/assets"
  rm -rf "$target/generated-sources/r" "$target/r-lib"; mkdir -p "$target/generated-sources/r" "$target/r-lib"
  aapt package -f --auto-add-overlay --no-version-vectors -M "$target/AndroidManifest.xml" -I "$fw" $resdirs $assets \
    -m -J "$target/generated-sources/r" -F "$target/app.ap_"
  if [ -n "$libpkgs" ]; then
    aapt package -f --auto-add-overlay --no-version-vectors -M "$target/AndroidManifest.xml" -I "$fw" $resdirs \
      -m -J "$target/r-lib" --non-constant-id --extra-packages "$libpkgs"
    find "$target/r-lib" -name R.java | while read -r r; do
      rel=${r#"$target/r-lib/"}
      case "$rel" in "$(echo "$pkg" | tr . /)/R.java") continue;; esac
      mkdir -p "$target/generated-sources/r/$(dirname "$rel")"; cp "$r" "$target/generated-sources/r/$rel"
    done
  fi
else
  expand "$target/aar/test-files" "$target/aar/test" "$target/test-classes"
  mkdir -p "$target/test-classes/com/android/tools"
  {
    echo "android_merged_manifest=$target/AndroidManifest.xml"
    echo "android_resource_apk=$target/app.ap_"
    echo "android_custom_package=$pkg"
  } > "$target/test-classes/com/android/tools/test_config.properties"
fi
