#!/bin/sh
# Links the files of src/main/java that are in the build into target/src-main: every file except those named in
# build/excluded.txt (a line per file or folder, relative to src/main/java; '#' starts a comment).
# EXCLUDED_LIST, when set, names another such list (a whole-tree check uses the short list of files that stay out).
set -e
base="$1"; target="$2"
out="$target/src-main"
rm -rf "$out"; mkdir -p "$out"
cd "$base/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort |
  awk -v list="${EXCLUDED_LIST:-$base/build/excluded.txt}" '
    BEGIN { while ((getline l < list) > 0) { sub(/#.*/, "", l); gsub(/^[ \t]+|[ \t\/]+$/, "", l); if (l != "") ex[l] = 1 } }
    { p = $0; skip = 0
      while (p != "") { if (p in ex) { skip = 1; break }; if (index(p, "/") == 0) break; sub(/\/[^\/]*$/, "", p) }
      if (!skip) print }' > "$target/included-sources.txt"
while read -r f; do
  mkdir -p "$out/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$out/$f"
done < "$target/included-sources.txt"
echo "sources.sh: $(wc -l < "$target/included-sources.txt") files of src/main/java in the build"
