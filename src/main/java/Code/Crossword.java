package Code;
public class Crossword { public Grid GenerateOnePart(int genKey, Wordlist wl) { return new Grid(); } }
