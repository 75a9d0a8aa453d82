// Build step, run by exec-maven-plugin after build/aar.sh: gives the served Cordova framework
// (org.apache.cordova:framework:10.1.1, unpacked into target/classes) the members that this app's code calls and the
// served one lacks. They are the app's own, written below as Java snippets that Javassist compiles into the classes.
// Usage: java -cp javassist.jar build/CordovaMembers.java <classes dir> <android-all jar>
import javassist.*;
import javassist.bytecode.*;
import javassist.expr.*;

public class CordovaMembers {
    static final String P = "org.apache.cordova.";

    public static void main(String[] a) throws Exception {
        ClassPool pool = new ClassPool(true);
        pool.appendClassPath(a[0]);
        pool.appendClassPath(a[1]);
        CtClass args = pool.get(P + "CordovaArgs");
        if (args.getDeclaredMethods("getLength").length > 0) return; // patched by an earlier build

        // the arguments of a JS call: their count, and their JSON text
        add(args, "public int getLength() { return baseArgs.length(); }");
        add(args, "public String toString() { return baseArgs.toString(); }");

        // hooks that the activity forwards to the plugin that asked for them
        CtClass plugin = pool.get(P + "CordovaPlugin");
        add(plugin, "public void onUserLeaveHint() {}");
        add(plugin, "public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, android.content.res.Configuration newConfig) {}");
        add(plugin, "public void onTopResumedActivityChanged(boolean isTopResumedActivity, String callBack) {}");

        // the plugin that gets the picture-in-picture events, and the one (with its JS function) that gets top-resumed changes
        CtClass cordova = pool.get(P + "CordovaInterface");
        abstractMethod(cordova, CtClass.voidType, "setPipCallback", plugin);
        abstractMethod(cordova, CtClass.voidType, "settopResumeCallback", plugin, pool.get("java.lang.String"));
        CtClass cordovaImpl = pool.get(P + "CordovaInterfaceImpl");
        cordovaImpl.addField(CtField.make("protected " + P + "CordovaPlugin pipCallback;", cordovaImpl));
        cordovaImpl.addField(CtField.make("protected " + P + "CordovaPlugin topResumeCallback;", cordovaImpl));
        cordovaImpl.addField(CtField.make("protected String topResumeCallBack;", cordovaImpl));
        add(cordovaImpl, "public void setPipCallback(" + P + "CordovaPlugin plugin) { pipCallback = plugin; }");
        add(cordovaImpl, "public void settopResumeCallback(" + P + "CordovaPlugin plugin, String callBack) {"
                + " topResumeCallback = plugin; topResumeCallBack = callBack; }");

        // CordovaWebViewImpl.WebviewGoBackListener: told when the page would go back (backHistory or the back key)
        CtClass webView = pool.get(P + "CordovaWebView");
        CtClass webViewImpl = pool.get(P + "CordovaWebViewImpl");
        CtClass listener = pool.makeInterface(webViewImpl.getName() + "$WebviewGoBackListener");
        listener.getClassFile().setMajorVersion(ClassFile.JAVA_8);
        for (CtClass c : new CtClass[] {webViewImpl, listener}) {
            ClassFile file = c.getClassFile();
            InnerClassesAttribute inner = (InnerClassesAttribute) file.getAttribute(InnerClassesAttribute.tag);
            if (inner == null) file.addAttribute(inner = new InnerClassesAttribute(file.getConstPool()));
            inner.append(listener.getName(), webViewImpl.getName(), "WebviewGoBackListener",
                    AccessFlag.PUBLIC | AccessFlag.STATIC | AccessFlag.INTERFACE | AccessFlag.ABSTRACT);
        }
        abstractMethod(listener, CtClass.voidType, "onGoBack");
        abstractMethod(webView, CtClass.voidType, "setOnWebviewGoBackListener", listener);
        abstractMethod(webView, CtClass.voidType, "handleOrientationChange", CtClass.intType);
        webViewImpl.addField(CtField.make(P + "CordovaWebViewImpl.WebviewGoBackListener goBackListener;", webViewImpl));
        add(webViewImpl, "public void setOnWebviewGoBackListener(" + P + "CordovaWebViewImpl.WebviewGoBackListener listener) {"
                + " goBackListener = listener; }");
        webViewImpl.getDeclaredMethod("backHistory").insertBefore("if (goBackListener != null) goBackListener.onGoBack();");
        pool.get(P + "CordovaWebViewImpl$EngineClient").instrument(new ExprEditor() {
            public void edit(MethodCall call) throws CannotCompileException {
                if (call.getMethodName().equals("goBack")) call.replace("$_ = this$0.backHistory();");
            }
        });
        // the page hears of a new device orientation as WebViewActivity tells its page
        add(webViewImpl, "public void handleOrientationChange(int orientation) {"
                + " loadUrl(\"javascript:cordova.fireDocumentEvent('handleDeviceOrientationChange',{\\\"value\\\":\" + orientation + \"})\"); }");

        // the activity: its web view readable from other packages, and the hooks above forwarded
        CtClass activity = pool.get(P + "CordovaActivity");
        activity.getDeclaredField("appView").setModifiers(Modifier.PUBLIC);
        add(activity, "protected void onUserLeaveHint() { super.onUserLeaveHint();"
                + " if (cordovaInterface.pipCallback != null) cordovaInterface.pipCallback.onUserLeaveHint(); }");
        add(activity, "public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, android.content.res.Configuration newConfig) {"
                + " super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);"
                + " if (cordovaInterface.pipCallback != null)"
                + " cordovaInterface.pipCallback.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig); }");
        add(activity, "public void onTopResumedActivityChanged(boolean isTopResumedActivity) {"
                + " super.onTopResumedActivityChanged(isTopResumedActivity);"
                + " if (cordovaInterface.topResumeCallback != null) cordovaInterface.topResumeCallback"
                + ".onTopResumedActivityChanged(isTopResumedActivity, cordovaInterface.topResumeCallBack); }");

        for (CtClass c : new CtClass[] {args, plugin, cordova, cordovaImpl, webView, webViewImpl, listener,
                pool.get(P + "CordovaWebViewImpl$EngineClient"), activity}) {
            c.writeFile(a[0]);
        }
    }

    static void add(CtClass c, String src) throws CannotCompileException {
        c.addMethod(CtNewMethod.make(src, c));
    }

    static void abstractMethod(CtClass c, CtClass returnType, String name, CtClass... params) throws Exception {
        CtMethod m = CtNewMethod.abstractMethod(returnType, name, params, null, c);
        m.setModifiers(Modifier.PUBLIC | Modifier.ABSTRACT);
        c.addMethod(m);
    }
}
