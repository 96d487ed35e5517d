// Android build steps for Maven, no Gradle/SDK. Runs in Maven's "initialize" phase (gmavenplus-plugin),
// after Maven resolved all dependencies:
//  1. unpacks every AAR Maven resolved (direct and transitive) into target/aar/<group>_<artifact>/, rewrites
//     the aapt2-only resource forms Debian's aapt (aapt1) rejects, and puts the AAR's classes.jar on every
//     later class path (compile, kapt, test) in place of the .aar
//  2. merges the AARs' manifests into the app's -> target/AndroidManifest.xml
//  3. one `aapt package` over app res + all AAR res -> target/resources.ap_ (the resource table) and R.txt;
//     writes R.java for the app (all symbols) and for each AAR package (its R.txt symbols), same ids;
//     generates view binding classes for the app's layouts (skipped when nothing changed)
//  4. writes com/android/tools/test_config.properties so Robolectric uses that manifest + resource table
// Properties (POM <properties> or -D): android.package, android.manifest, android.res, android.assets,
// android.framework (file or g:a:v of a jar with resources.arsc), android.minSdk/targetSdk, r.dir,
// android.viewBinding=false to skip view binding.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.plugin.MojoExecutionException

// POM <properties>, overridable with -Dname=value
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File manifest = new File(props['android.manifest'])
File appRes = new File(props['android.res'])
File appAssets = new File(props['android.assets'] ?: "${project.basedir}/src/main/assets")
// -I for aapt: a framework-res.apk path, or Maven coordinates of a jar holding resources.arsc
// (org.robolectric:android-all:14-robolectric-10818077 = API 34; aapt 10 can't read API 35's table)
File framework = new File(props['android.framework'])
if (!framework.exists() && props['android.framework'].count(':') >= 2) {
    def req = new org.eclipse.aether.resolution.ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(props['android.framework']), project.remoteProjectRepositories, null)
    framework = session.container.lookup(org.eclipse.aether.RepositorySystem)
            .resolveArtifact(session.repositorySession, req).artifact.file
}
File rDir = new File(props['r.dir'])
File apk = new File(target, 'resources.ap_')
File vbDir = new File(target, 'generated-sources/viewbinding')
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// AARs (and today's app code) are written for aapt2; rewrite the aapt2-only forms Debian's aapt1 rejects
// aapt2's inline resources (<aapt:attr name="android:drawable">...</aapt:attr>) -> separate files
def inlineAaptAttrs = { File resDir ->
    def AAPT = 'http://schemas.android.com/aapt', A = 'http://schemas.android.com/apk/res/android'
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
    def tf = javax.xml.transform.TransformerFactory.newInstance()
    def write = { node, File out -> out.parentFile.mkdirs()
        tf.newTransformer().transform(new javax.xml.transform.dom.DOMSource(node), new javax.xml.transform.stream.StreamResult(out)) }
    resDir.eachDir { d ->
        if (d.name.startsWith('values')) return
        String qual = d.name.contains('-') ? d.name.substring(d.name.indexOf('-')) : ''
        d.eachFileMatch(~/.*\.xml/) { f ->
            if (!f.text.contains(AAPT)) return
            def doc = dbf.newDocumentBuilder().parse(f); int n = 0
            def process
            process = { el ->
                def c = el.firstChild
                while (c) {
                    def next = c.nextSibling
                    if (c.nodeType == 1 && c.namespaceURI == AAPT && c.localName == 'attr') {
                        def content = c.firstChild; while (content && content.nodeType != 1) content = content.nextSibling
                        process(content)
                        String attr = c.getAttribute('name')
                        String type = attr.endsWith('animation') ? 'animator' : attr.endsWith('interpolator') ? 'interpolator' :
                                attr.endsWith('Color') ? 'color' : 'drawable'
                        String name = (f.name - '.xml') + '__' + (n++)
                        def nd = dbf.newDocumentBuilder().newDocument()
                        def root = nd.importNode(content, true); nd.appendChild(root)
                        root.setAttributeNS('http://www.w3.org/2000/xmlns/', 'xmlns:android', A)
                        write(nd, new File(resDir, "${type}${qual}/${name}.xml"))
                        el.setAttributeNS(attr.startsWith('android:') ? A : 'http://schemas.android.com/apk/res-auto', attr, "@${type}/${name}")
                        el.removeChild(c)
                    } else if (c.nodeType == 1) process(c)
                    c = next
                }
            }
            process(doc.documentElement)
            write(doc, f)
        }
    }
}

def sanitize = { File resDir ->
    inlineAaptAttrs(resDir)
    // <macro name="m">value</macro> (aapt2 only): inline every @macro/m, drop the definitions
    def macros = [:]
    resDir.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        (f.text =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() } } }
    resDir.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.text, o = t
            if (macros) {
                t = t.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, '')
                for (int i = 0; i < 5 && t.contains('@macro/'); i++)
                    t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
            }
            if (d.name.startsWith('values')) {
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')           // <id name=".."/>
                t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')  // format on android: attr
                t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*<\/dimen>/,                     // 30% dimen
                        '<item name="$1" type="dimen" format="fraction">$2</item>')
            } else {
                t = t.replace('"@id/', '"@+id/')   // aapt1 wants an id defined before it is referenced
            }
            if (t != o) f.text = t
        }
    }
}
String unpackVersion = 'v5'
def jetify = (props['android.jetify'] ?: '').split(',')*.trim().findAll { it }

// ---- 1. AARs ----
def libRes = [], libAssets = [], libManifests = [], libRTxt = [:]
long newestInput = [manifest.lastModified(), project.file.lastModified(),
                    new File(project.basedir, 'src/build/android.groovy').lastModified(), framework.lastModified()].max()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    File stamp = new File(dir, '.unpacked-from')
    String from = a.file.path + ' ' + unpackVersion
    if (!stamp.exists() || stamp.text != from) {
        dir.deleteDir(); dir.mkdirs()
        File aar = a.file
        if ("${a.groupId}:${a.artifactId}".toString() in jetify) {      // old support library -> AndroidX
            aar = new File(target, "jetified/${a.artifactId}-${a.version}.aar"); aar.parentFile.mkdirs()
            def jp = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null).createProcessor3(
                    com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null)
            jp.transform2([new com.android.tools.build.jetifier.processor.FileMapping(a.file, aar)] as Set, true, false)
        }
        unzip(aar, dir)
        if (new File(dir, 'res').exists()) sanitize(new File(dir, 'res'))
        stamp.text = from
    }
    newestInput = Math.max(newestInput, stamp.lastModified())
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) throw new MojoExecutionException("no classes.jar in ${a.file}")
    // the swap: Maven keeps these Artifact objects for every later plugin of this build
    a.file = classes
    a.artifactHandler = jarHandler
    if (new File(dir, 'libs').list()) log.warn("${a}: libs/*.jar inside the AAR are NOT on the class path")
    if (a.scope == 'test') return          // test-only AARs (androidx.test:monitor...): classes only
    libManifests << new File(dir, 'AndroidManifest.xml')
    File res = new File(dir, 'res')
    if (res.list()) libRes << res
    File assets = new File(dir, 'assets')
    if (assets.list()) libAssets << assets
    File rTxt = new File(dir, 'R.txt')      // the library's code reads <its package>.R.<its symbols>
    if (rTxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
        libRTxt[m[0][1]] = rTxt
    }
}

// ---- 2. manifest: app manifest + the AARs' components/permissions (what AGP's merger mostly does) ----
File merged = new File(target, 'AndroidManifest.xml')
mergeManifests(manifest, libManifests, merged, props)
manifest = merged

// ---- 3. aapt ----
def newestIn = { File d -> long t = 0; if (d.exists()) d.eachFileRecurse { t = Math.max(t, it.lastModified()) }; t }
newestInput = [newestInput, newestIn(appRes), newestIn(appAssets)].max()
if (apk.exists() && apk.lastModified() > newestInput && rDir.exists()) {
    log.info("aapt: resources up to date (${libRes.size()} library res dirs)")
} else {
    File assetsDir = null
    if (appAssets.list() || libAssets) {       // aapt takes one -A: merge, the app's files win
        assetsDir = new File(target, 'merged-assets'); assetsDir.deleteDir()
        (libAssets.reverse() + [appAssets]).findAll { it.exists() }.each { src ->
            src.eachFileRecurse { f -> if (f.file) { File t = new File(assetsDir, src.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs(); t.bytes = f.bytes } }
        }
    }
    File appResCopy = new File(target, 'app-res'); appResCopy.deleteDir()
    appRes.eachFileRecurse { f -> if (f.file) { File t = new File(appResCopy, appRes.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs(); t.bytes = f.bytes } }
    sanitize(appResCopy)
    File symDir = new File(target, 'aapt-symbols'); symDir.deleteDir(); symDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '--auto-add-overlay',
               '-M', manifest.path, '-I', framework.path,
               '-S', appResCopy.path] + libRes.collectMany { ['-S', it.path] } +
              (assetsDir ? ['-A', assetsDir.path] : []) +
              ['-J', symDir.path, '--output-text-symbols', symDir.path, '-F', apk.path]
    log.info("aapt: app + ${libRes.size()} library res dirs against ${framework.name}")
    log.debug(cmd.join(' '))
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) { apk.delete(); throw new MojoExecutionException("aapt failed:\n" + out) }
    if (out.trim()) log.info(out.trim())

    // R classes: the app's with every symbol; each library's with the symbols of its own R.txt,
    // all with the final ids of this one resource table (what AGP does)
    def symbols = [:]
    new File(symDir, 'R.txt').eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m) symbols[m[0][2] + ' ' + m[0][3]] = [m[0][1], m[0][4]]
    }
    rDir.deleteDir()
    def writeR = { String pkg, Collection<String> keys ->
        def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n    private R() {}\n")
        keys.groupBy { it.split(' ')[0] }.sort().each { type, ks ->
            sb << "    public static final class ${type} {\n        private ${type}() {}\n"
            ks.each { k -> def s = symbols[k]
                sb << "        public static final ${s[0]} ${k.split(' ')[1]} = ${s[1]};\n" }
            sb << "    }\n"
        }
        sb << "}\n"
        File f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
    }
    writeR(props['android.package'], symbols.keySet())
    libRTxt.each { String pkg, File rTxt ->
        if (pkg == props['android.package']) return
        def keys = new LinkedHashSet<String>(), missing = []
        rTxt.eachLine { l -> def m = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (m) { String k = m[0][1] + ' ' + m[0][2]; symbols.containsKey(k) ? keys << k : missing << k } }
        if (missing) log.info("R of ${pkg}: ${missing.size()} symbols not in the resource table, e.g. ${missing.take(3)}")
        writeR(pkg, keys)
    }
    log.info("R classes: ${props['android.package']} (${symbols.size()} symbols) + ${libRTxt.size()} library packages")
    if (props['android.viewBinding'] != 'false') generateViewBindings(appRes, vbDir, props['android.package'], log)
}
project.addCompileSourceRoot(rDir.path)
if (props['android.viewBinding'] != 'false') project.addCompileSourceRoot(vbDir.path)

// ---- 4. Robolectric ----
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=${props['android.package']}
"""

// Small manifest merger: adds each library's <uses-permission> and <application> children
// (activity, service, receiver, provider, meta-data...) unless the app already has one of that name;
// providers of the same name get their <meta-data> merged (androidx.startup). Honours tools:node="remove"
// in the app manifest, fills ${applicationId}, and adds package / <uses-sdk> from the POM when missing.
def mergeManifests(File appManifest, List<File> libs, File out, Map props) {
    def A = 'http://schemas.android.com/apk/res/android', T = 'http://schemas.android.com/tools'
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
    def parse = { File f -> dbf.newDocumentBuilder().parse(f) }
    def kids = { el, String tag = null -> def l = []; def n = el.firstChild
        while (n) { if (n.nodeType == 1 && (!tag || n.tagName == tag)) l << n; n = n.nextSibling }; l }
    def key = { el -> el.tagName + '|' + el.getAttributeNS(A, 'name') }
    def doc = parse(appManifest), root = doc.documentElement
    if (!root.getAttribute('package')) root.setAttribute('package', props['android.package'])
    if (!kids(root, 'uses-sdk')) {
        def sdk = doc.createElement('uses-sdk')
        sdk.setAttributeNS(A, 'android:minSdkVersion', props['android.minSdk'] ?: '21')
        sdk.setAttributeNS(A, 'android:targetSdkVersion', props['android.targetSdk'] ?: '29')
        root.insertBefore(sdk, root.firstChild)
    }
    def app = kids(root, 'application')[0] ?: root.appendChild(doc.createElement('application'))
    def have = [:]; (kids(root) + kids(app)).each { have[key(it)] = it }
    def removed = { el -> el.getAttributeNS(T, 'node') == 'remove' }
    libs.each { File f ->
        def lroot = parse(f).documentElement
        kids(lroot).findAll { it.tagName.startsWith('uses-permission') || it.tagName == 'permission' }.each {
            if (!have[key(it)]) { def n = doc.importNode(it, true); root.insertBefore(n, app); have[key(n)] = n }
        }
        kids(lroot, 'application').each { lapp -> kids(lapp).each { c ->
            def mine = have[key(c)]
            if (mine == null) { def n = doc.importNode(c, true); app.appendChild(n); have[key(n)] = n }
            else if (!removed(mine) && c.tagName == 'provider') {
                def mk = [:]; kids(mine).each { mk[key(it)] = it }
                kids(c, 'meta-data').each { if (!mk[key(it)]) mine.appendChild(doc.importNode(it, true)) }
            }
        } }
    }
    // drop tools:node="remove" elements and all tools: attributes; fill ${applicationId}
    def walk
    walk = { el ->
        kids(el).each { if (removed(it)) el.removeChild(it) else walk(it) }
        def attrs = el.attributes
        for (int i = attrs.length - 1; i >= 0; i--) {
            def at = attrs.item(i)
            if (at.namespaceURI == T || (at.name == 'xmlns:tools')) el.removeAttributeNode(at)
            else if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', root.getAttribute('package'))
        }
    }
    walk(root)
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    tf.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, 'yes')
    out.parentFile.mkdirs()
    String text = { def sw = new StringWriter(); tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw)); sw.toString() }()
    if (!out.exists() || out.text != text) out.text = text     // keep the timestamp when nothing changed
}

// View binding classes as AGP makes them (buildFeatures.viewBinding): for res/layout*/foo_bar.xml a
// <package>.databinding.FooBarBinding with a field per view that has an android:id (nullable when some
// configuration lacks it), getRoot(), inflate(...) and bind(View). <include android:id> -> the included
// layout's binding; <merge> roots -> inflate(inflater, parent); tools:viewBindingIgnore="true" is skipped.
def generateViewBindings(File res, File outDir, String pkg, log) {
    def A = 'http://schemas.android.com/apk/res/android', T = 'http://schemas.android.com/tools'
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
    def camel = { String s, boolean upper -> def parts = s.split('_').findAll { it }
        def c = parts.collect { it[0].toUpperCase() + it.substring(1) }.join(''); upper ? c : c[0].toLowerCase() + c.substring(1) }
    def viewClass = { el ->
        String tag = el.tagName == 'view' ? el.getAttribute('class') : el.tagName
        if (tag.contains('.')) return tag
        if (tag in ['View', 'ViewStub', 'ViewGroup', 'SurfaceView', 'TextureView']) return 'android.view.' + tag
        if (tag == 'WebView') return 'android.webkit.WebView'
        return 'android.widget.' + tag
    }
    def layouts = [:]   // name -> [config files]
    res.eachDirMatch(~/layout.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f -> (layouts[f.name - '.xml'] = layouts[f.name - '.xml'] ?: []) << f } }
    outDir.deleteDir()
    int count = 0
    layouts.each { String name, List<File> files ->
        def roots = files.collect { dbf.newDocumentBuilder().parse(it).documentElement }
        if (roots.any { it.getAttributeNS(T, 'viewBindingIgnore') == 'true' || it.tagName == 'layout' }) return
        def main = roots[0]
        boolean merge = main.tagName == 'merge'
        String rootType = merge ? 'android.view.View' : (roots*.tagName.unique().size() == 1 ? viewClass(main) : 'android.view.View')
        def fields = new LinkedHashMap<String, Map>()   // id -> [type, include, count, isRoot]
        roots.each { r ->
            def walk
            walk = { el, boolean isRoot ->
                String id = el.getAttributeNS(A, 'id').replaceFirst(/^@\+?id\//, '')
                if (id && !id.startsWith('@android') && el.tagName != 'fragment') {
                    String inc = el.tagName == 'include' ? el.getAttribute('layout').replaceFirst(/^@layout\//, '') : null
                    String type = inc ? pkg + '.databinding.' + camel(inc, true) + 'Binding' : viewClass(el)
                    def f = fields[id]
                    if (f == null) fields[id] = [type: type, include: inc, count: 1, isRoot: isRoot]
                    else { f.count++; if (f.type != type) f.type = inc ? f.type : 'android.view.View' }
                }
                def n = el.firstChild
                while (n) { if (n.nodeType == 1) walk(n, false); n = n.nextSibling }
            }
            walk(r, !merge)
        }
        String cls = camel(name, true) + 'Binding'
        def sb = new StringBuilder()
        sb << "package ${pkg}.databinding;\n\nimport android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n"
        sb << "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.viewbinding.ViewBinding;\nimport ${pkg}.R;\n\n"
        sb << "public final class ${cls} implements ViewBinding {\n    @NonNull private final ${rootType} rootView;\n"
        fields.each { id, f -> sb << "    @${f.count == roots.size() ? 'NonNull' : 'Nullable'} public final ${f.type} ${camel(id, false)};\n" }
        sb << "\n    private ${cls}(@NonNull ${rootType} rootView${fields.collect { id, f -> ', ' + f.type + ' ' + camel(id, false) }.join('')}) {\n        this.rootView = rootView;\n"
        fields.each { id, f -> sb << "        this.${camel(id, false)} = ${camel(id, false)};\n" }
        sb << "    }\n\n    @Override @NonNull public ${rootType} getRoot() { return rootView; }\n\n"
        if (merge) {
            sb << "    @NonNull public static ${cls} inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {\n"
            sb << "        if (parent == null) throw new NullPointerException(\"parent\");\n        inflater.inflate(R.layout.${name}, parent);\n        return bind(parent);\n    }\n\n"
        } else {
            sb << "    @NonNull public static ${cls} inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }\n\n"
            sb << "    @NonNull public static ${cls} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n"
            sb << "        View root = inflater.inflate(R.layout.${name}, parent, false);\n        if (attachToParent) parent.addView(root);\n        return bind(root);\n    }\n\n"
        }
        boolean anyRequired = fields.any { id, f -> !f.isRoot && f.count == roots.size() }
        sb << "    @NonNull public static ${cls} bind(@NonNull View rootView) {\n"
        sb << (anyRequired ? "        int id;\n        missingId: {\n" : "        if (rootView == null) throw new NullPointerException(\"rootView\");\n        int id;\n        {\n")
        fields.each { id, f ->
            String v = camel(id, false), req = f.count == roots.size() ? " if (${v}_ == null) break missingId;" : ''
            if (f.isRoot) sb << "            ${f.type} ${v} = (${f.type}) rootView;\n"
            else if (f.include) sb << "            id = R.id.${id}; View ${v}_ = rootView.findViewById(id);${req}\n            ${f.type} ${v} = ${v}_ == null ? null : ${f.type}.bind(${v}_);\n"
            else sb << "            id = R.id.${id}; ${f.type} ${v}_ = rootView.findViewById(id);${req}\n            ${f.type} ${v} = ${v}_;\n"
        }
        sb << "            return new ${cls}(${merge ? 'rootView' : '(' + rootType + ') rootView'}${fields.collect { id, f -> ', ' + camel(id, false) }.join('')});\n        }\n"
        if (anyRequired) sb << "        throw new NullPointerException(\"Missing required view with ID: \".concat(rootView.getResources().getResourceName(id)));\n"
        sb << "    }\n}\n"
        File out = new File(outDir, (pkg + '.databinding').replace('.', '/') + '/' + cls + '.java')
        out.parentFile.mkdirs(); out.text = sb.toString(); count++
    }
    log.info("view binding: ${count} binding classes")
}
