/*
 * Declares an empty public class with no members.
 */
package Code;

public class MessageBox {
}
