package Code;

public class ThreadRegen extends Thread {

  public int GetLastCompletedId() {
    return fNumber;
  }

  public volatile boolean fRun = true; //Tells the thread whether to continue running.


  private int rGenKey; //requested gen key
  private volatile Wordlist rWl;
  private Wordlist rWlTrial;
  private volatile int rNumber = 0; //requested wordlist number
  private volatile int fNumber = -1; //fulfilled wordlist number

  public Crossword fCrossword;
  public Grid fGrid;
  public Wordlist fWordlistTrial;
  public Crossword fCrosswordTrial;
  public Grid fGridTrial;


  public Object Lock = new Object();

  @Override
  public void run() {
    try {
      while (fRun) {
        Thread.sleep(500);
        // Work happens only when a request newer than the last fulfilled one exists. rNumber and
        // fNumber are volatile, so a change made under the lock is seen here on the next pass.
        if ((fNumber != rNumber)&&(this.rWl != null)) {

//Locals
          int genKey;
          Wordlist wl;
          Wordlist wlTrial;
          int num;

          // Requests are copied under the lock so that generation runs on a consistent set while
          // regen can keep posting newer ones.
          synchronized (this.Lock) {
//copy requests
            genKey = rGenKey;
            wl = rWl;
            wlTrial = rWlTrial;
            num = rNumber;
          }

          Crossword crossword = new Crossword();
          Grid grid = crossword.GenerateOnePart(genKey, wl);
          grid = grid.CreateCentered(false);

          Crossword tcrossword = new Crossword();
          Grid tgrid = tcrossword.GenerateOnePart(genKey, wlTrial);
          tgrid = tgrid.CreateCentered(false);




          // All results and fNumber are published together, so a reader holding Lock never sees a
          // grid from one request paired with the id of another.
          synchronized (this.Lock) {
//copy fulfills
            fCrossword = crossword;
            fGrid = grid;
            fWordlistTrial = wlTrial;
            fCrosswordTrial = tcrossword;
            fGridTrial = tgrid;
            fNumber = num;
          }
        }
      }
    } catch (Exception ex) {
      // Any exception ends the loop, so no further requests are served.
      Model.V.Log(ex, "Generating crossword"); 
    }
  }
  
  /**
   * The returned id can be compared with GetLastCompletedId to tell when this request, or a later
   * one, is done.
   */
  public int regen(int genKey, Wordlist wl, Wordlist wlTrial) {
    int number;
    synchronized (this.Lock) {
//copy requests
      this.rGenKey = genKey;
      this.rWl = wl;
      this.rWlTrial = wlTrial;
      number = ++this.rNumber;
    }
    return number;
  }


}
