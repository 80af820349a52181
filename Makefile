# Packages the resources with aapt; make test checks them against the committed R.java.
SHELL = bash
FW = /usr/share/android-framework-res/framework-res.apk
R = com.solrafen.btspianotiles.R$$

target/app.apk: $(shell find src/main)
	mkdir -p target/gen
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I $(FW) -F $@ -J target/gen

test: target/app.apk
	javac -d target/a src/main/java/com/solrafen/btspianotiles/R.java
	javac -d target/b $$(find target/gen -name R.java)
	for d in a b; do javap -c -constants -cp target/$$d '$(R)'{attr,drawable,integer,string,style,styleable} | sed 's/#[0-9]* *//' | sort > target/$$d.txt; done
	diff target/a.txt target/b.txt
	aapt dump badging target/app.apk | grep -q "label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"
	aapt dump xmltree target/app.apk AndroidManifest.xml | sed 's/([^)]*)//' > target/manifest.txt
	for a in theme=@0x7f050001 label=@0x7f040008 icon=@0x7f020001 banner=@0x7f020000 value=@0x7f030000 'name="com.google.android.gms.version"'; do grep -q "android:$$a" target/manifest.txt || exit 1; done

.PHONY: test
