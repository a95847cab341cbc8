package Code;
public class DocumentOptions { public double width, height; public DocumentOptions(double w, double h) { width = w; height = h; } }
