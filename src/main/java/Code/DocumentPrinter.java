package Code;
public class DocumentPrinter { public static void PrintDocument(Integer numBlanks, Integer numSolutions) { } }
