package Code;
public class BareBonesBrowserLaunch { public static void openURL(String url) { } }
