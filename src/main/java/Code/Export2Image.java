package Code;
public class Export2Image { public static void Export(boolean isSolution, boolean openAfterPublish) { } }
