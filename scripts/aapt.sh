#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes on the class path (target/classes), and compiles the app's res together with
# every library's res into R classes and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res_args=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
	dir="$out/$(basename "$aar" .aar)"
	unzip -q -o "$aar" -d "$dir"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
	done
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
	if [ -d "$dir/res" ]; then
		# Debian's aapt v1 reads an older syntax than these libraries were built with.
		find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
			-e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
			-e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
			-e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
		find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
		res_args+=(-S "$dir/res")
	fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
	--extra-packages "$extra" -F target/app.ap_
