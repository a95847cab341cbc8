/*
 * Opens fixed pages of the product website in the default browser through BareBonesBrowserLaunch,
 * each address carrying the same fixed query parameter. The install and upgrade pages also receive
 * the current version, and the upgrade page also receives the previous one.
 */
package Code;

public class Website {


  public static void GoToSite(String site) {
    BareBonesBrowserLaunch.openURL(site);
  }

  public static void GoToSite_Support() {
    GoToSite("http://www.wordgrid-app.example/Support.html?f=appj");
  }

  public static void GoToSite_BuyNow() {
    GoToSite("http://www.wordgrid-app.example/Buy-Now.html?f=appj");
  }

  public static void GoToSite_Home() {
    GoToSite("http://www.wordgrid-app.example?f=appj");
  }

  public static void GoToSite_CheckForUpdates() {
    GoToSite("http://www.wordgrid-app.example/Check-For-Updates-3-0-0.html?f=appj");
  }

  /**
   * Returns the version string exactly as Model.V gives it.
   */
  private static String GetVersionUrlFriendly() {
    String version = Model.V.GetVersionString();
    return version;
  }

  public static void GoToSite_Installed() {
    GoToSite("http://www.wordgrid-app.example/Thank-You-For-Installing.html?ver=" + GetVersionUrlFriendly());
  }

  public static void GoToSite_Upgraded(String oldVersion) {
    GoToSite("http://www.wordgrid-app.example/Thank-You-For-Upgrading.html?ver=" + GetVersionUrlFriendly() + "&oldVer=" + oldVersion);
  }





}
