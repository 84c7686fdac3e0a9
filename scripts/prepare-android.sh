#!/usr/bin/env bash
# Unpacks the AAR dependencies (jetifying support-library ones), puts their classes on the class
# path (target/classes), links the app's and the libraries' resources with aapt v1 and writes R.
# Usage: prepare-android.sh BASEDIR [OUT_R_DIR]   (OUT_R_DIR alone: only relink resources into it)
set -euo pipefail
base=$1; t=$base/target; rdir=${2:-$t/generated-sources/r}
fw=/usr/share/android-framework-res/framework-res.apk
app=com.sc.givegiftapp

if [ $# -lt 2 ]; then
  rm -rf "$t/aars" "$t/aar-res" "$t/aar-packages.txt"; mkdir -p "$t/aars" "$t/aar-res" "$t/classes"
  jcp=$(ls "$t"/jetifier/*.jar | tr '\n' ':')
  tr ':' '\n' < "$t/aars.txt" | grep '\.aar$' | sort -u | while read -r aar; do
    name=$(basename "$aar" .aar); d=$t/aars/$name
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ] && grep -qaE 'android/support/(v7|annotation|design)/' <(unzip -p "$d/classes.jar"); then
      java -cp "$jcp" "$base/scripts/Jetify.java" "$aar" "$t/aars/$name-jetified.aar" >/dev/null
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$t/aars/$name-jetified.aar" -d "$d"
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$t/aar-res/$name"
      # aapt v1 rejects some newer syntax: plain <id/>, format= on android: attrs, @id/ before @+id/.
      find "$t/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e '/<attr name="android:lStar"\/>/d' {} +
      find "$t/aar-res/$name" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && echo "$pkg" >> "$t/aar-packages.txt"
    fi
  done
fi

# The app's resources: aapt v1 has no navigation type, so the graph goes to res/xml.
stage=$(mktemp -d); cp -r "${APP_RES:-$base/src/main/res}" "$stage/res"
if [ -d "$stage/res/navigation" ]; then
  mkdir -p "$stage/res/xml"; mv "$stage/res/navigation"/* "$stage/res/xml/"; rmdir "$stage/res/navigation"
fi
grep -rl '@navigation/' "$stage/res" | xargs -r sed -i 's#@navigation/#@xml/#g' || true
resargs=(-S "$stage/res"); for r in "$t"/aar-res/*; do resargs+=(-S "$r"); done
rm -rf "$rdir"; mkdir -p "$rdir"
out=$t/resources.ap_; [ $# -ge 2 ] && out=$rdir/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors -M "${MANIFEST:-$base/src/main/AndroidManifest.xml}" \
  -I "$fw" "${resargs[@]}" -A "$base/src/main/assets" -J "$rdir" -F "$out"
rm -rf "$stage"

# One R for the app, with non-final nested classes; each library's R extends them.
r=$rdir/com/sc/givegiftapp/R.java
# android:lStar is newer than the API-29 framework: core's code reads it as the compat lStar.
sed -i -E -e 's/public static final class/public static class/' \
  -e 's/^(\s*public static final int ColorStateListItem_lStar = ([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \2;/' "$r"
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$r")
sort -u "$t/aar-packages.txt" | grep -vx "$app" | while read -r pkg; do
  f=$rdir/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for ty in $types; do echo "  public static class $ty extends $app.R.$ty {}"; done; echo "}"; } > "$f"
done

# Robolectric finds the linked resources through this file.
if [ $# -lt 2 ]; then
  mkdir -p "$t/test-classes/com/android/tools"
  cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app
PROPS
fi
