package Code;
public class Export2Pdf { public static void Export(boolean isSolution, boolean openAfterPublish) { } }
