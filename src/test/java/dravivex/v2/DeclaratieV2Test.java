/*
 * Validates the v2 sample declaration and edited variants of it through dravivex.Validator, and
 * loads it into the d394_loader_v2 schema of a PostgreSQL database. exemplu applies (search,
 * replacement) pairs to the sample text, each search text required to occur exactly once, and
 * writes the result to a temporary file; valideaza runs validate on it and checks that the outcome
 * agrees with the messages it produced. The database tests read the header id from the session's
 * sequence value, count rows in the tables keyed by that id and in the con2 tables keyed by the
 * caller's dec_id, then call the final validation function. The rule tests each change one part of
 * the sample and list the rule codes expected.
 */
package dravivex.v2;

import static dravivex.Declaratii.conexiune;
import static dravivex.Declaratii.fisier;
import static dravivex.Declaratii.mesaje;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import dec.Info;
import dravivex.Validator;

/** Package v2 (periods 2016-07 to 2020-08) through dravivex.Validator, on exemple/d394_2017_v2.xml. */
public class DeclaratieV2Test
{
  /**
   * Schema prefix with its trailing dot, prepended directly to table, sequence and function names.
   */
  private static final String S  = "d394_loader_v2.";

  /** The sample with each text (found exactly once) replaced by the next one. */
  private static String exemplu( String... inlocuiri) throws Exception
  {
    // The sample is read anew on every call, so edits from one test never reach another.
    String xml  = new String( Files.readAllBytes( Paths.get( "exemple/d394_2017_v2.xml")), StandardCharsets.UTF_8);
    for( int i  = 0; i < inlocuiri.length; i += 2)
    {
      // The arguments come in pairs (search, replacement). A search text that is missing or occurs
      // twice fails here, with the text as the message, before replace would change several places
      // or none.
      assertTrue( inlocuiri[i], xml.contains( inlocuiri[i]) && xml.indexOf( inlocuiri[i]) == xml.lastIndexOf( inlocuiri[i]));
      xml  = xml.replace( inlocuiri[i], inlocuiri[i + 1]);
    }
    // Returns the temporary file's path, which is what validate and validateToDb take.
    return fisier( xml);
  }

  private static List<String> valideaza( Info info, String... inlocuiri) throws Exception
  {
    Validator v  = new Validator();
    int rezultat  = v.validate( exemplu( inlocuiri), info);
    List<String> m  = mesaje( v);
    // Ties the outcome to the messages: 0 when there are none, 2 when any message is an error ("E
    // "), otherwise 1; a list holding only "W R232.3" would have to give 1.
    assertEquals( m.toString(), m.isEmpty() ? 0 : m.toString().contains( "E ") ? 2 : 1, rezultat);
    return m;
  }

  private static List<String> valideaza( String... inlocuiri) throws Exception
  {
    return valideaza( new Info(), inlocuiri);
  }

  private static void contine( List<String> mesaje, String... reguli)
  {
    // Only membership is checked, so messages not named here are allowed.
    for( String r : reguli)
      assertTrue( r + " in " + mesaje, mesaje.contains( r));
  }

  @Test
  public void declaratieValida() throws Exception
  {
    Info info  = new Info();
    // The unedited sample must give no message and outcome 0.
    assertEquals( Collections.emptyList(), valideaza( info));
    assertEquals( 4, info._indexOfPair);
    assertEquals( "03", info._luna);
    assertEquals( "2017", info._an);
    assertEquals( "12345674", info._cif);
    assertEquals( "3107", info._sumaControl);
    assertEquals( "3", info.getValues().get( "nrCui1"));
    assertEquals( "1800101221144", info.getValues().get( "cifR"));
    // Attributes of the repeated rezumat1 element are stored as arrays with one slot per section
    // in document order; a slot is null where that section lacks the attribute, so facturiL is set
    // only on the second, fourth and fifth.
    assertArrayEquals( new String[] { "1", "1", "2", "3", "4" }, (String[])info.getValues().get( "tip_partener"));
    assertArrayEquals( new String[] { "0", "19", "0", "19", "9" }, (String[])info.getValues().get( "cota"));
    assertArrayEquals( new String[] { null, "2", null, "1", "1" }, (String[])info.getValues().get( "facturiL"));
    assertArrayEquals( new String[] { "400", null, "700", null, null }, (String[])info.getValues().get( "bazaLS"));
    assertArrayEquals( new String[] { null, null, "1", null, null }, (String[])info.getValues().get( "document_N"));
  }

  @Test
  public void doarPerioada() throws Exception
  {
    Info info  = new Info();
    Validator v  = new Validator();
    // Only the period is read; cif stays null and no values are collected.
    assertEquals( 0, v.extractPeriod( exemplu(), info));
    assertEquals( "L", info._tipPerioada);
    assertEquals( "03", info._luna);
    assertEquals( "03", info._perioada);
    assertEquals( "2017", info._an);
    assertNull( info._cif);
    assertTrue( info.getValues().isEmpty());
  }

  @Test
  public void atributObligatoriuGol() throws Exception
  {
    Info info  = new Info();
    // An empty required attribute gives one error, and collection goes on: the cota array still
    // holds all five sections.
    assertEquals( Arrays.asList( "E declaratie394.den"), valideaza( info, "den=\"Exemplu SRL\"", "den=\"\""));
    assertEquals( 5, ((String[])info.getValues().get( "cota")).length);
  }

  /**
   * Runs a query with one integer parameter and returns the first column of its first row; the
   * count(*) queries used here always return a row.
   */
  private static int numar( Connection c, String sql, int id) throws Exception
  {
    try( java.sql.PreparedStatement ps  = c.prepareStatement( sql))
    {
      ps.setInt( 1, id);
      try( ResultSet rs  = ps.executeQuery())
      {
        rs.next();
        return rs.getInt( 1);
      }
    }
  }

  /**
   * Like numar, but returns the column as text, null for a SQL NULL.
   */
  private static String text( Connection c, String sql, int id) throws Exception
  {
    try( java.sql.PreparedStatement ps  = c.prepareStatement( sql))
    {
      ps.setInt( 1, id);
      try( ResultSet rs  = ps.executeQuery())
      {
        rs.next();
        return rs.getString( 1);
      }
    }
  }

  /**
   * currval is per session, so this is the id of the last header inserted on this connection.
   */
  private static int idDeclaratie( Connection c) throws Exception
  {
    try( ResultSet rs  = c.createStatement().executeQuery( "select currval('" + S + "declaratie_seq')"))
    {
      rs.next();
      return rs.getInt( 1);
    }
  }

  /**
   * Parameter 1 is the function's text result, parameter 2 an integer output and parameter 3 the
   * dec_id; the integer output is returned.
   */
  private static int validariFinale( Connection c, int decId) throws Exception
  {
    try( CallableStatement cs  = c.prepareCall( "{? = call " + S + "validari_finale_con2(?, ?)}"))
    {
      cs.registerOutParameter( 1, Types.VARCHAR);
      cs.registerOutParameter( 2, Types.INTEGER);
      cs.setInt( 3, decId);
      cs.execute();
      return cs.getInt( 2);
    }
  }

  @Test
  public void incarcareInBazaDeDate() throws Exception
  {
    // nextInt(100000000) gives 0 to 99999999, so the id lies in 200000000..299999999, apart from
    // the range used by the other load test, and a fresh id keeps rows from earlier runs out of
    // the dec_id counts.
    int decId  = 200000000 + new Random().nextInt( 100000000);
    try( Connection c  = conexiune())
    {
      Validator v  = new Validator();
      Info info  = new Info();
      assertEquals( mesaje( v).toString(), 0, v.validateToDb( exemplu(), info, c, decId));
      // A database load leaves the Info header fields unset.
      assertNull( info._cif);
      int id  = idDeclaratie( c);
      // outcome is cast to text so it compares with the string helper.
      assertEquals( "0", text( c, "select outcome::text from " + S + "declaratie394 where id = ?", id));
      assertEquals( "12345674", text( c, "select cui from " + S + "declaratie394 where id = ?", id));
      assertEquals( "3107", text( c, "select totalplata_a from " + S + "declaratie394 where id = ?", id));
      assertEquals( "19", text( c, "select tvadedai19 from " + S + "informatii where declaratie394_id = ?", id));
      // One rezumat1 row per section in the sample.
      assertEquals( 5, numar( c, "select count(*) from " + S + "rezumat1 where declaratie394_id = ?", id));
      // test_op1 only for tip_partener 1, or 2 with a cuiP
      assertEquals( 8, numar( c, "select count(*) from " + S + "op1 where declaratie394_id = ?", id));
      // Each pair is a con2 table and the number of rows expected under this dec_id.
      String[][] con2  = { { "declaratie394_con2", "1" }, { "informatii_con2", "1" }, { "rezumat1_con2", "5" },
        { "detaliu_con2", "3" }, { "rezumat2_con2", "4" }, { "serie_facturi_con2", "2" }, { "lista_con2", "2" },
        { "facturi_con2", "2" }, { "op1_con2", "12" }, { "op11_con2", "3" }, { "op2_con2", "2" } };
      for( String[] t : con2)
        assertEquals( t[0], Integer.parseInt( t[1]), numar( c, "select count(*) from " + S + t[0] + " where dec_id = ?", decId));
      // string_agg lists each detaliu with the tip_partener and cota of its parent rezumat1,
      // ordered by parent id; the dec_id equality keeps the join inside this declaration.
      assertEquals( "1 0 22,1 19 21,2 0 21", text( c, "select string_agg(r.tip_partener || ' ' || r.cota || ' ' || d.bun, ','"
        + " order by d.rezumat1_con2_id) from " + S + "detaliu_con2 d join " + S + "rezumat1_con2 r on r.id = d.rezumat1_con2_id"
        + " where d.dec_id = ? and r.dec_id = d.dec_id", decId));
      // Each op11 is listed with the type of its parent op1, in parent id order.
      assertEquals( "C 21,V 22,N 21", text( c, "select string_agg(o.tip || ' ' || p.codpr, ',' order by p.op1_con2_id) from "
        + S + "op11_con2 p join " + S + "op1_con2 o on o.id = p.op1_con2_id where p.dec_id = ? and o.dec_id = p.dec_id", decId));
      // The op2 rows are ordered by type; the I2 row was stored with zero base and VAT.
      assertEquals( "I1 1000 190,I2 0 0", text( c, "select string_agg(tip_op2 || ' ' || baza19 || ' ' || tva19, ','"
        + " order by tip_op2) from " + S + "op2_con2 where dec_id = ?", decId));
      // The final check gives 0 for the loaded declaration and 2 for the negated id, which has no
      // declaration.
      assertEquals( 0, validariFinale( c, decId));
      assertEquals( 2, validariFinale( c, -decId));
    }
  }

  @Test
  public void incarcareCuGresealaPeAceeasiConexiune() throws Exception
  {
    // The id lies in 300000000..399999999, and the loads below use this id and the next two, so
    // their con2 rows stay apart.
    int decId  = 300000000 + new Random().nextInt( 100000000);
    try( Connection c  = conexiune())
    {
      // A first, valid load whose header must stay untouched by the later ones.
      assertEquals( 0, new Validator().validateToDb( exemplu(), new Info(), c, decId));
      int prima  = idDeclaratie( c);
      // stops before its header row: the outcome stays on no other declaration
      assertEquals( 2, new Validator().validateToDb( exemplu( "<informatii ", "<informatiix/><informatii "), new Info(), c, decId + 2));
      Validator v  = new Validator();
      // A declaration with one error is still loaded, with outcome 2.
      assertEquals( 2, v.validateToDb( exemplu( "den=\"Exemplu SRL\"", "den=\"\""), new Info(), c, decId + 1));
      assertEquals( Arrays.asList( "E declaratie394.den"), mesaje( v));
      // The sequence moved on, so the newest header belongs to the erroneous declaration, not the
      // first one.
      int aDoua  = idDeclaratie( c);
      assertTrue( aDoua > prima);
      // Each header keeps its own outcome: the first stays 0, the second has 2.
      assertEquals( "0", text( c, "select outcome::text from " + S + "declaratie394 where id = ?", prima));
      assertEquals( "2", text( c, "select outcome::text from " + S + "declaratie394 where id = ?", aDoua));
      // The empty den is stored as an empty string, not as NULL.
      assertEquals( "", text( c, "select den from " + S + "declaratie394 where id = ?", aDoua));
      // Both headers have all five rezumat1 rows, so an error does not cut the load short.
      assertEquals( 5, numar( c, "select count(*) from " + S + "rezumat1 where declaratie394_id = ?", prima));
      assertEquals( 5, numar( c, "select count(*) from " + S + "rezumat1 where declaratie394_id = ?", aDoua));
      // The con2 rows of the erroneous declaration are complete as well.
      assertEquals( 3, numar( c, "select count(*) from " + S + "detaliu_con2 d join " + S + "rezumat1_con2 r"
        + " on r.id = d.rezumat1_con2_id where d.dec_id = ? and r.dec_id = d.dec_id", decId + 1));
      assertEquals( "", text( c, "select den from " + S + "declaratie394_con2 where dec_id = ?", decId + 1));
    }
  }

  @Test
  public void conexiuneInchisa() throws Exception
  {
    // The connection is closed before use; the validator must report it as one message instead of
    // throwing.
    Connection c  = conexiune();
    c.close();
    Validator v  = new Validator();
    // Outcome 2 with the connection error as the only message.
    assertEquals( 2, v.validateToDb( exemplu(), new Info(), c, 1));
    assertEquals( Arrays.asList( "E conectare baza de date"), mesaje( v));
  }

  // ---------------------------------------------------------------- rules, one test per element

  @Test
  public void rezumat1FataDeOp1() throws Exception
  {
    // Raising the count, base and VAT of one rezumat1 section gives three errors in this order and
    // no others.
    assertEquals( Arrays.asList( "E R38", "E R39", "E R40"),
      valideaza( "facturiL=\"2\" bazaL=\"1000\" tvaL=\"190\"", "facturiL=\"3\" bazaL=\"1001\" tvaL=\"191\""));
    // a section no op1 asks for, and a field that a tip_partener 1, cota 0 section must not have
    assertEquals( Arrays.asList( "E R35"), valideaza( "<rezumat2 cota=\"5\"",
      "<rezumat1 tip_partener=\"3\" cota=\"5\" facturiL=\"0\" bazaL=\"0\" tvaL=\"0\" facturiC=\"0\" bazaC=\"0\" tvaC=\"0\"/>\n<rezumat2 cota=\"5\""));
    // Adding facturiL to that element gives R38.2 first, then R38.
    assertEquals( Arrays.asList( "E R38.2", "E R38"), valideaza( "bazaV=\"300\">", "bazaV=\"300\" facturiL=\"1\">"));
    // an op1 without its rezumat1 section
    contine( valideaza( "tip=\"L\" tip_partener=\"4\" cota=\"9\"", "tip=\"L\" tip_partener=\"4\" cota=\"19\""), "E R35");
  }

  @Test
  public void rezumat1RepetatSauFaraCheie() throws Exception
  {
    Info info  = new Info();
    // A second section with an existing (tip_partener, cota) key gives only R35.
    assertEquals( Arrays.asList( "E R35"), valideaza( info, "<rezumat1 tip_partener=\"3\"",
      "<rezumat1 tip_partener=\"4\" cota=\"9\" facturiL=\"1\" bazaL=\"200\" tvaL=\"18\" facturiC=\"0\" bazaC=\"0\" tvaC=\"0\"/>\n"
      + "<rezumat1 tip_partener=\"3\""));
    // The values arrays still have five slots: the repeated section is not collected.
    assertArrayEquals( new String[] { "1", "1", "2", "3", "4" }, (String[])info.getValues().get( "tip_partener"));
    // A tip_partener outside the allowed set is an attribute error, and the section it leaves
    // behind is missing, giving R35 too.
    contine( valideaza( "<rezumat1 tip_partener=\"3\"", "<rezumat1 tip_partener=\"7\""), "E rezumat1.tip_partener", "E R35");
    info  = new Info();
    // A section with an empty cota is reported and left out of the values, which then hold four
    // slots.
    contine( valideaza( info, "<rezumat1 tip_partener=\"3\" cota=\"19\"", "<rezumat1 tip_partener=\"3\" cota=\"\""), "E rezumat1.cota");
    assertEquals( 4, ((String[])info.getValues().get( "cota")).length);
  }

  @Test
  public void detaliuFataDeOp11() throws Exception
  {
    // Changing three detaliu elements (acquisitions, deliveries and the N entry) gives seven
    // errors in this exact order.
    assertEquals( Arrays.asList( "E R77", "E R78", "E R79", "E R68", "E R69", "E R80", "E R81"), valideaza(
      "nrAchizC=\"1\" bazaAchizC=\"200\" tvaAchizC=\"38\"", "nrAchizC=\"2\" bazaAchizC=\"201\" tvaAchizC=\"39\"",
      "nrLivV=\"1\" bazaLivV=\"300\"", "nrLivV=\"2\" bazaLivV=\"301\"", "nrN=\"1\" valN=\"600\"", "nrN=\"2\" valN=\"601\""));
    // not asked for by any op11, then repeated
    assertEquals( Arrays.asList( "E R63"), valideaza( "<detaliu bun=\"22\"", "<detaliu bun=\"23\" nrLivV=\"0\" bazaLivV=\"0\"/><detaliu bun=\"22\""));
    // A detaliu repeated with identical content still counts as a repeat.
    assertEquals( Arrays.asList( "E R63"), valideaza( "<detaliu bun=\"22\" nrLivV=\"1\" bazaLivV=\"300\"/>",
      "<detaliu bun=\"22\" nrLivV=\"1\" bazaLivV=\"300\"/><detaliu bun=\"22\" nrLivV=\"1\" bazaLivV=\"300\"/>"));
    // Changing two bun codes to others triggers both R64 sub-rules.
    contine( valideaza( "<detaliu bun=\"21\" nrN", "<detaliu bun=\"25\" nrN", "<detaliu bun=\"22\"", "<detaliu bun=\"33\""), "E R64.2", "E R64.3");
    // Adding nrN to a detaliu that carries acquisition fields is rejected.
    contine( valideaza( "nrAchizC=\"1\" bazaAchizC", "nrAchizC=\"1\" nrN=\"1\" bazaAchizC"), "E R80.2");
  }

  @Test
  public void rezumat2FataDeOp1SiOp2() throws Exception
  {
    // Raising three rezumat2 totals gives eight errors in this order, ending with the control
    // total R17.
    assertEquals( Arrays.asList( "E R107", "E R108", "E R96", "E R97", "E R98", "E R105", "E R106", "E R17"), valideaza(
      "nrFacturiL=\"3\" bazaL=\"2000\" tvaL=\"380\"", "nrFacturiL=\"4\" bazaL=\"2001\" tvaL=\"381\"",
      "baza_incasari_i1=\"1000\" tva_incasari_i1=\"190\"", "baza_incasari_i1=\"1001\" tva_incasari_i1=\"191\"",
      "baza_incasari_i2=\"500\" tva_incasari_i2=\"45\"", "baza_incasari_i2=\"501\" tva_incasari_i2=\"46\""));
    // no rezumat2 with cota 9 for op1 and op2
    contine( valideaza( "<rezumat2 cota=\"9\"", "<rezumat2 cota=\"24\""), "E R84", "E R247, R250");
    // The sample's totalPlata_A equals its control sum, and moving it by one gives R17 alone.
    assertEquals( Arrays.asList( "E R17"), valideaza( "totalPlata_A=\"3107\"", "totalPlata_A=\"3108\""));
  }

  @Test
  public void serieFacturi() throws Exception
  {
    // The exact list counts duplicates: R118 and R119 are each expected twice.
    assertEquals( Arrays.asList( "E R118", "E R119", "E R118", "E R119", "E R112.2", "E R130"), valideaza(
      "<serieFacturi tip=\"1\"", "<serieFacturi tip=\"3\"", "nrI=\"101\" nrF=\"200\"", "nrI=\"101\" nrF=\"200\" den=\"X\" cui=\"12345674\""));
    // Setting nrFacturi to 0 gives these two errors and nothing else.
    assertEquals( Arrays.asList( "E R112.1", "E R131"), valideaza( "nrFacturi=\"10\"", "nrFacturi=\"0\""));
  }

  @Test
  public void listaUnica() throws Exception
  {
    // The one operat change gives R193.1 alone.
    assertEquals( Arrays.asList( "E R193.1"), valideaza( "operat=\"2\"", "operat=\"1\""));
  }

  @Test
  public void facturi() throws Exception
  {
    // Adding baza19 to one invoice and removing tva24 from another gives exactly these two errors.
    assertEquals( Arrays.asList( "E R205A.1", "E R211.2"),
      valideaza( "nr=\"17\"/>", "nr=\"17\" baza19=\"5\"/>", " tva24=\"0\"/>", "/>"));
  }

  @Test
  public void op1TipPartenerCota() throws Exception
  {
    // Three op1 elements get a type that does not fit their tip_partener, one per R215 sub-rule.
    contine( valideaza( "tip=\"A\" tip_partener=\"1\"", "tip=\"N\" tip_partener=\"1\"",
      "tip=\"LS\" tip_partener=\"2\"", "tip=\"A\" tip_partener=\"2\"", "tip=\"C\" tip_partener=\"3\"", "tip=\"A\" tip_partener=\"3\""),
      "E R215.1", "E R215.2", "E R215.3");
    // Swapping cota between an LS and an AI operation of tip_partener 1 breaks both R217
    // sub-rules.
    contine( valideaza( "tip=\"LS\" tip_partener=\"1\" cota=\"0\"", "tip=\"LS\" tip_partener=\"1\" cota=\"19\"",
      "tip=\"AI\" tip_partener=\"1\" cota=\"19\"", "tip=\"AI\" tip_partener=\"1\" cota=\"0\""), "E R217.1", "E R217.2");
    // the op1 without cuiP also lacks denP, which the partner titles use
    contine( valideaza( "cuiP=\"33333338\"", "cuiP=\"33333339\"", "cota=\"9\" cuiP=\"HU12345678\" denP=\"Vevo Kft\"", "cota=\"9\"",
      "tip=\"C\" tip_partener=\"3\"", "tip=\"L\" tip_partener=\"3\""), "E op1.denP", "E R218.1", "E R218.2", "E R218.4");
    // Four op1 edits: a tip_document added, a tva removed, a tva changed and an op11 removed; the
    // changed tva gives only a warning (W R232.3), while the others give errors.
    contine( valideaza( "cuiP=\"11111110\" denP=\"Client Unu SRL\" nrFact=\"1\"\n      baza=\"400\"",
      "cuiP=\"11111110\" denP=\"Client Unu SRL\" tip_document=\"1\" nrFact=\"1\" baza=\"400\"",
      "baza=\"500\" tva=\"95\"", "baza=\"500\"", "baza=\"100\" tva=\"19\"/>\n  <op1 tip=\"N\"", "baza=\"100\" tva=\"30\"/><op1 tip=\"N\"",
      "baza=\"300\">\n    <op11 nrFactPR=\"1\" codPR=\"22\" bazaPR=\"300\"/>\n  </op1>", "baza=\"300\"/>"),
      "E R228", "E R232.1", "W R232.3", "E R233.5");
  }

  @Test
  public void op11SiOp2() throws Exception
  {
    // Adding tvaPR to one op11 and a further op11 with code 21 under the same op1 gives the two
    // op11 errors.
    contine( valideaza( "codPR=\"22\" bazaPR=\"300\"", "codPR=\"22\" bazaPR=\"300\" tvaPR=\"1\"",
      "tvaPR=\"38\"/>", "tvaPR=\"38\"/><op11 nrFactPR=\"1\" codPR=\"21\" bazaPR=\"0\" tvaPR=\"0\"/>"), "E R237.1", "E R235.2");
    // Turning the I2 op2 into a second I1 triggers the op2 rules and the rezumat rules R127 and
    // R128.
    contine( valideaza( "tip_op2=\"I2\"", "tip_op2=\"I1\""), "E R242.2", "E R243.1", "E R244.1", "E R127", "E R128");
  }
}
