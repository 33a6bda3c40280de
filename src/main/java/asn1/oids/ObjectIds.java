/*
 * Builds DocumentParser objects for a fixed list of dotted identifiers under one arc when the
 * interface is first initialized. The field initializers call createRoot and then registerAll, in
 * that order, because interface fields initialize in textual order. Most built objects are
 * discarded, so they matter only through whatever the constructor itself does.
 */
package asn1.oids;

import asn1.DocumentParser;

/** Identifiers under the arc 1.3.6.1.4.1.11591. */
public interface ObjectIds {
   /**
    * Only the last parser built, for 11591.12.2, is returned and stored in root.
    */
   static DocumentParser createRoot() {
      new DocumentParser("1.3.6.1.4.1.11591.1");
      new DocumentParser("1.3.6.1.4.1.11591.2");
      new DocumentParser("1.3.6.1.4.1.11591.2.1");
      new DocumentParser("1.3.6.1.4.1.11591.2.1.1");
      new DocumentParser("1.3.6.1.4.1.11591.3");
      new DocumentParser("1.3.6.1.4.1.11591.12");
      return new DocumentParser("1.3.6.1.4.1.11591.12.2");
   }
   /**
    * Always returns true; its result only gives the field initializer something to store.
    */
   static boolean registerAll() {
      new DocumentParser("1.3.6.1.4.1.11591.13");
      new DocumentParser("1.3.6.1.4.1.11591.13.2");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.1");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.2");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.3");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.4");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.21");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.22");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.23");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.24");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.41");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.42");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.43");
      new DocumentParser("1.3.6.1.4.1.11591.13.2.44");
      new DocumentParser("1.3.6.1.4.1.11591.14");
      new DocumentParser("1.3.6.1.4.1.11591.14.1");
      // Keeps the 11591.15 parser so the next call can pass it as the parent of the relative arc
      // "1".
      DocumentParser parent = new DocumentParser("1.3.6.1.4.1.11591.15");
      new DocumentParser(parent, "1");
      return true;
   }
   DocumentParser root = createRoot();
   boolean registered = registerAll();
}
