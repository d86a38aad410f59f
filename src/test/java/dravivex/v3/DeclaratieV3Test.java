/*
 * Validates the v3 sample declaration and variants of it through dravivex.Validator, and loads it
 * into the d394_loader_v3 schema of a PostgreSQL database. varianta applies (text, replacement)
 * pairs to the sample, changing only the first occurrence of each text, and writes the result to a
 * temporary file; erori validates that file, requires outcome 2 and returns the rule codes, which
 * contine then looks up. The database test loads the sample under a random dec_id, checks the
 * header, child and con2 rows with single-value queries through unu, and calls the final
 * validation function before loading an erroneous variant on the same connection.
 */
package dravivex.v3;

import static dravivex.Declaratii.conexiune;
import static dravivex.Declaratii.fisier;
import static dravivex.Declaratii.mesaje;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dec.Info;
import dravivex.Validator;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** Package v3 (2020-09 to 2022-03) through dravivex.Validator, on the sample and its variants. */
public class DeclaratieV3Test
{
  /**
   * Path relative to the working directory; the first test passes it to validate directly, without
   * a temporary copy.
   */
  static final String EXEMPLU  = "exemple/d394_2021_v3.xml";

  /** The sample with each pair (text, replacement) applied once. */
  static String varianta( String... perechi) throws Exception
  {
    String xml  = new String( Files.readAllBytes( Paths.get( EXEMPLU)), StandardCharsets.UTF_8);
    for( int i  = 0; i < perechi.length; i  += 2)
    {
      // Only presence is required; unlike the v2 helper, a text found several times is accepted
      // and only its first occurrence changes.
      assertTrue( perechi[i], xml.contains( perechi[i]));
      // Pattern.quote and quoteReplacement make both texts literal, so characters such as ".", "$"
      // or "\" in them carry no regex meaning.
      xml  = xml.replaceFirst( java.util.regex.Pattern.quote( perechi[i]), java.util.regex.Matcher.quoteReplacement( perechi[i + 1]));
    }
    return fisier( xml);
  }

  /** The messages of a validation of the variant; the outcome must be 2 (errors). */
  static List<String> erori( String... perechi) throws Exception
  {
    Validator v  = new Validator();
    // Every variant given to erori must end with outcome 2, so it also fails when the change
    // produces only warnings.
    assertEquals( 2, v.validate( varianta( perechi), new Info()));
    return mesaje( v);
  }

  static void contine( List<String> l, String... asteptate)
  {
    // Membership only: messages beyond the expected ones are allowed.
    for( String a : asteptate)
      assertTrue( a + " in " + l, l.contains( a));
  }

  @Test
  public void valideazaDeclaratiaCuInfo() throws Exception
  {
    Validator v  = new Validator();
    Info info  = new Info();
    // The unedited sample gives outcome 0 and no message.
    assertEquals( 0, v.validate( EXEMPLU, info));
    assertTrue( mesaje( v).isEmpty());
    assertEquals( "L", info._tipPerioada);
    assertEquals( "03", info._perioada);
    assertEquals( "2021", info._an);
    assertEquals( "12345674", info._cif);
    assertEquals( "1704", info._sumaControl);
    assertEquals( "3", info.getValues().get( "nrCui1"));
    // One array slot per rezumat1 section in document order; facturiL and document_N are null
    // where a section lacks them.
    assertArrayEquals( new String[] { "1", "1", "1", "2" }, (String[])info.getValues().get( "tip_partener"));
    assertArrayEquals( new String[] { "0", "9", "19", "0" }, (String[])info.getValues().get( "cota"));
    assertArrayEquals( new String[] { null, "0", "2", null }, (String[])info.getValues().get( "facturiL"));
    assertArrayEquals( new String[] { null, null, null, "1" }, (String[])info.getValues().get( "document_N"));
  }

  @Test
  public void perioadaDoar() throws Exception
  {
    Validator v  = new Validator();
    Info info  = new Info();
    // Only the period is read: a mistake further on is not seen.
    assertEquals( 0, v.extractPeriod( varianta( "den=\"Exemplu SRL\"", "den=\"\""), info));
    // The period fields are filled, while cif and the values map stay empty.
    assertEquals( "03", info._luna);
    assertEquals( "2021", info._an);
    assertNull( info._cif);
    assertTrue( info.getValues().isEmpty());
  }

  @Test
  public void greseliInRadacina() throws Exception
  {
    // an empty required attribute is an error, not an exception
    contine( erori( "den=\"Exemplu SRL\"", "den=\"\""), "E declaratie394.den");
    // prsAfiliat is required in v3, and must be 0 when there are no operations
    contine( erori( "prsAfiliat=\"0\"", ""), "E declaratie394.prsAfiliat");
    // Reporting no operations while declaring affiliated persons breaks both R6a and R214.1.
    contine( erori( "op_efectuate=\"1\"", "op_efectuate=\"0\"", "prsAfiliat=\"0\"", "prsAfiliat=\"1\""), "E R6a", "E R214.1");
    // A totalPlata_A that differs from the control sum gives R17.
    contine( erori( "totalPlata_A=\"1704\"", "totalPlata_A=\"1700\""), "E R17");
    // Moving one partner between the two counts gives an error and a warning; erori still sees
    // outcome 2 because of the error.
    contine( erori( "nrCui1=\"3\"", "nrCui1=\"2\"", "nrCui2=\"1\"", "nrCui2=\"2\""), "E R122", "W R123");
    // Each of the two op2 totals is changed, giving one rule error each.
    contine( erori( "nr_BF_i1=\"10\"", "nr_BF_i1=\"11\"", "incasari_i1=\"119\"", "incasari_i1=\"118\""), "E R126", "E R127");
  }

  @Test
  public void rezumat1FataDeOp1() throws Exception
  {
    // A rezumat1 base that no longer matches its op1 rows gives R39.
    contine( erori( "bazaL=\"1000\" tvaL=\"190\" facturiA", "bazaL=\"999\" tvaL=\"190\" facturiA"), "E R39");
    contine( erori( "facturiV=\"1\"", "facturiV=\"2\""), "E R53");
    // A changed bazaN in a section that has a document_N gives R62.
    contine( erori( "facturiN=\"1\" document_N=\"1\" bazaN=\"100\"", "facturiN=\"1\" document_N=\"1\" bazaN=\"90\""), "E R62");
    // presence by cota: cota 19 needs facturiC, cota 0 refuses facturiL
    contine( erori( " facturiC=\"0\" bazaC=\"0\" tvaC=\"0\"", "", "facturiLS=\"0\" bazaLS=\"0\" facturiAS", "facturiL=\"0\" facturiLS=\"0\" bazaLS=\"0\" facturiAS"), "E R56.1", "E R38.2");
    // a section no op1 asks for, an op1 without its section and an op11 without its detaliu
    List<String> l  = erori( "<rezumat1 tip_partener=\"1\" cota=\"9\"", "<rezumat1 tip_partener=\"1\" cota=\"5\"");
    // A section key no op1 asks for yields R35 three times, and the count checks all three, which
    // contine alone would not.
    assertEquals( 3, l.stream().filter( "E R35"::equals).count());
    // a repeated section (R35) and an invalid tip_partener or cota: errors, not exceptions
    contine( erori( "</rezumat1>\n  <rezumat2", "</rezumat1>\n  <rezumat1 tip_partener=\"2\" cota=\"0\" facturiLS=\"0\" bazaLS=\"0\" facturiN=\"0\" document_N=\"1\" bazaN=\"0\"/>\n  <rezumat2"), "E R35");
    // A tip_partener outside the allowed values is an attribute error, not an exception.
    contine( erori( "<rezumat1 tip_partener=\"1\" cota=\"0\"", "<rezumat1 tip_partener=\"7\" cota=\"0\""), "E rezumat1.tip_partener");
    // An empty cota is reported on the attribute.
    contine( erori( "<rezumat1 tip_partener=\"1\" cota=\"9\"", "<rezumat1 tip_partener=\"1\" cota=\"\""), "E rezumat1.cota");
  }

  @Test
  public void detaliuFataDeOp11() throws Exception
  {
    // Each of the following changes one detaliu value away from its op11 total.
    contine( erori( "bazaAchizC=\"200\"", "bazaAchizC=\"201\""), "E R78");
    contine( erori( "nrLivV=\"1\"", "nrLivV=\"3\""), "E R68");
    contine( erori( "valN=\"100\"", "valN=\"10\""), "E R81");
    // A second detaliu with the same bun in one section gives R63, even with zero values.
    contine( erori( "<detaliu bun=\"22\" nrLivV=\"1\" bazaLivV=\"300\"/>", "<detaliu bun=\"22\" nrLivV=\"1\" bazaLivV=\"300\"/><detaliu bun=\"22\" nrLivV=\"0\" bazaLivV=\"0\"/>"), "E R63");
    // the op11 is missing: its detaliu is not asked for, and C needs an op11
    contine( erori( "<op11 nrFactPR=\"1\" codPR=\"25\" bazaPR=\"200\" tvaPR=\"18\"/>", ""), "E R63", "E R78", "E R233.5");
    // Changing the bun of a detaliu and the codPR of an op11 together breaks both code rules.
    contine( erori( "bun=\"32\"", "bun=\"25\"", "codPR=\"32\"", "codPR=\"25\""), "E R64.3", "E R235.3");
    // Removing nrLivV while bazaLivV remains gives R68.1.
    contine( erori( "nrLivV=\"1\" bazaLivV", "bazaLivV"), "E R68.1");
  }

  @Test
  public void rezumat2FataDeOp1SiOp2() throws Exception
  {
    // A rezumat2 base one above the op1 total gives R97.
    contine( erori( "nrFacturiL=\"2\" bazaL=\"1000\"", "nrFacturiL=\"2\" bazaL=\"1001\""), "E R97");
    contine( erori( "nrFacturiA=\"1\" bazaA=\"200\"", "nrFacturiA=\"0\" bazaA=\"200\""), "E R99");
    contine( erori( "baza_incasari_i1=\"100\"", "baza_incasari_i1=\"90\""), "E R105");
    // Removing both i2 amounts from a rezumat2 gives the two presence errors.
    contine( erori( " baza_incasari_i2=\"0\" tva_incasari_i2=\"0\"/>\n  <serieFacturi", "/>\n  <serieFacturi"), "E R107.1", "E R108.1");
    // no rezumat2 of cota 9 for the op1 of cota 9, nor of cota 5 for op2
    List<String> l  = erori( "<rezumat2 cota=\"9\"", "<rezumat2 cota=\"24\"", "<rezumat2 cota=\"5\"", "<rezumat2 cota=\"24\"");
    // The rezumat2 sections of cota 9 and 5 are both renamed to cota 24, so neither the op1 nor
    // the op2 check finds its section.
    contine( l, "E R84", "E R248, R251");
  }

  @Test
  public void serieFacturi() throws Exception
  {
    // Changing the type of a serieFacturi element from 2 to 1 gives R131.
    contine( erori( "<serieFacturi tip=\"2\"", "<serieFacturi tip=\"1\""), "E R131");
    contine( erori( "<serieFacturi tip=\"1\" serieI=\"EX\"", "<serieFacturi tip=\"4\" serieI=\"EX\""), "E R112.2", "E R129", "E R118", "E R119");
    contine( erori( "<serieFacturi tip=\"1\" serieI=\"EX\" nrI=\"1\"", "<serieFacturi tip=\"1\" serieI=\"EX\" nrI=\"1\" den=\"X\""), "E R118");
    // Zeroing both invoice counts on one series triggers three rules at once.
    contine( erori( "nrFacturi_benef=\"1\" nrFacturi=\"3\"", "nrFacturi_benef=\"0\" nrFacturi=\"0\""), "E R112.1", "E R130", "E R131");
  }

  @Test
  public void listaUnica() throws Exception
  {
    // Changing cota alone on the list entry is rejected.
    contine( erori( "caen=\"4520\" cota=\"9\"", "caen=\"4520\" cota=\"19\""), "E R193.1");
    Validator v  = new Validator();
    // The same cota is accepted when operat changes with it, with outcome 0.
    assertEquals( 0, v.validate( varianta( "caen=\"4520\" cota=\"9\" operat=\"1\"", "caen=\"4520\" cota=\"19\" operat=\"2\""), new Info()));
  }

  @Test
  public void facturi() throws Exception
  {
    // Adding a baza24 to an invoice gives R204.1.
    contine( erori( "<facturi tip_factura=\"1\" serie=\"EX\" nr=\"7\"", "<facturi tip_factura=\"1\" serie=\"EX\" nr=\"7\" baza24=\"0\""), "E R204.1");
    contine( erori( " tva5=\"0\"", ""), "E R208.2");
    // An invalid tip_factura is an attribute error; combined with the removal of baza24 it gives
    // R204.2 too.
    contine( erori( "tip_factura=\"1\"", "tip_factura=\"5\"", " baza24=\"0\"", ""), "E facturi.tip_factura", "E R204.2");
    // tip_factura is optional
    assertEquals( 0, new Validator().validate( varianta( "<facturi tip_factura=\"1\"", "<facturi"), new Info()));
  }

  @Test
  public void op1TipPartenerCota() throws Exception
  {
    // Each line below changes one op1 and expects the named rule among its messages.
    contine( erori( "tip=\"A\" tip_partener=\"1\"", "tip=\"N\" tip_partener=\"1\""), "E R215.1");
    contine( erori( "tip=\"N\" tip_partener=\"2\"", "tip=\"V\" tip_partener=\"2\""), "E R215.2");
    contine( erori( "tip=\"C\" tip_partener=\"1\"", "tip=\"C\" tip_partener=\"3\""), "E R233.1");
    contine( erori( "tip=\"V\" tip_partener=\"1\" cota=\"0\"", "tip=\"L\" tip_partener=\"1\" cota=\"0\""), "E R217.1", "E R232.1");
    contine( erori( "tip=\"V\" tip_partener=\"1\" cota=\"0\"", "tip=\"V\" tip_partener=\"1\" cota=\"5\""), "E R217.2");
    contine( erori( "cuiP=\"22222229\"", "cuiP=\"22222228\""), "E R218.2");
    contine( erori( "tip=\"A\" tip_partener=\"1\" cota=\"19\"", "tip=\"L\" tip_partener=\"1\" cota=\"19\""), "E R218.4");
    contine( erori( " taraP=\"RO\"", ""), "E R220");
    contine( erori( " tip_document=\"1\"", ""), "E R228");
    // A tva that does not match its base is only a warning; erori still sees outcome 2 because the
    // unrelated rules of this variant fail too.
    contine( erori( "baza=\"1000\"\n      tva=\"190\"", "baza=\"1000\"\n      tva=\"100\""), "W R232.3");
    // a missing denP with another op1 error: both reported, no exception
    contine( erori( "tip=\"A\" tip_partener=\"1\" cota=\"19\" cuiP=\"11111110\" denP=\"Client Unu SRL\"", "tip=\"A\" tip_partener=\"1\" cota=\"5\" cuiP=\"11111110\""), "E op1.denP", "E R35");
  }

  @Test
  public void incarcaInBazaDeDate() throws Exception
  {
    // nextInt(900000000) gives 0 to 899999999, so the id lies in 100000000..999999999 and this
    // load and the one under decId + 1 stay apart from rows of earlier runs.
    int decId  = 100000000 + new Random().nextInt( 900000000);
    // The one Statement is reused by unu for every query; each call closes its own result set.
    try( Connection c  = conexiune(); Statement st  = c.createStatement())
    {
      Validator v  = new Validator();
      Info info  = new Info();
      // Loads the sample file itself under the random dec_id.
      assertEquals( 0, v.validateToDb( EXEMPLU, info, c, decId));
      // A database load leaves the Info header fields unset, including the year.
      assertNull( info._an);
      String s  = "select count(*) from d394_loader_v3.";
      // The session's current sequence value is the id of the header just inserted.
      long antet  = unu( st, "select currval('d394_loader_v3.declaratie_seq')");
      // unu returns the outcome column itself, so 0 here is the stored outcome; a missing header
      // fails inside unu.
      assertEquals( 0, unu( st, "select outcome from d394_loader_v3.declaratie394 where id = " + antet + " and cui = '12345674' and prsafiliat = '0'"));
      // One informatii row for the header, with nrcui1 3 and efectuat NULL.
      assertEquals( 1, unu( st, s + "informatii where declaratie394_id = " + antet + " and nrcui1 = '3' and efectuat is null"));
      assertEquals( 4, unu( st, s + "rezumat1 where declaratie394_id = " + antet));
      assertEquals( 4, unu( st, s + "op1 where declaratie394_id = " + antet));
      // The con2 header for this dec_id carries the month and prsafiliat.
      assertEquals( 1, unu( st, s + "declaratie394_con2 where dec_id = " + decId + " and luna = '03' and prsafiliat = '0'"));
      assertEquals( 1, unu( st, s + "informatii_con2 where dec_id = " + decId + " and nrfacturi = '3'"));
      assertEquals( 4, unu( st, s + "rezumat1_con2 where dec_id = " + decId));
      // Joining to the parent section picks out one detaliu by tip_partener, bun and valn.
      assertEquals( 1, unu( st, s + "detaliu_con2 d join d394_loader_v3.rezumat1_con2 r on r.id = d.rezumat1_con2_id where d.dec_id = " + decId + " and r.tip_partener = '2' and d.bun = '32' and d.valn = '100'"));
      assertEquals( 3, unu( st, s + "detaliu_con2 where dec_id = " + decId));
      assertEquals( 4, unu( st, s + "rezumat2_con2 where dec_id = " + decId));
      assertEquals( 3, unu( st, s + "serie_facturi_con2 where dec_id = " + decId));
      assertEquals( 2, unu( st, s + "lista_con2 where dec_id = " + decId));
      assertEquals( 2, unu( st, s + "facturi_con2 where dec_id = " + decId + " and serie = 'EX'"));
      assertEquals( 5, unu( st, s + "op1_con2 where dec_id = " + decId));
      // The op11 of code 22 under a V operation is stored with a NULL tvapr.
      assertEquals( 1, unu( st, s + "op11_con2 p join d394_loader_v3.op1_con2 o on o.id = p.op1_con2_id where p.dec_id = " + decId + " and o.tip = 'V' and p.codpr = '22' and p.tvapr is null"));
      assertEquals( 3, unu( st, s + "op11_con2 where dec_id = " + decId));
      assertEquals( 1, unu( st, s + "op2_con2 where dec_id = " + decId + " and tip_op2 = 'I1' and baza19 = '100'"));

      // the final check finds this declaration and not an id without one
      assertEquals( 0, validariFinale( c, decId));
      // A negated id has no declaration, so the final check gives 2.
      assertEquals( 2, validariFinale( c, -decId));

      // a declaration with errors is loaded too, with its outcome
      assertEquals( 2, v.validateToDb( varianta( "totalPlata_A=\"1704\"", "totalPlata_A=\"1\""), info, c, decId + 1));
      // currval now names the header of the erroneous load, stored with outcome 2 and its changed
      // totalPlata_A.
      assertEquals( 2, unu( st, "select outcome from d394_loader_v3.declaratie394 where id = currval('d394_loader_v3.declaratie_seq') and totalplata_a = '1'"));
      // Its con2 header is written under decId + 1 as well.
      assertEquals( 1, unu( st, s + "declaratie394_con2 where dec_id = " + (decId + 1)));
    }
  }

  /**
   * Returns the first column of the first row as a long; an empty result fails with the SQL as
   * message.
   */
  static long unu( Statement st, String sql) throws Exception
  {
    try( ResultSet rs  = st.executeQuery( sql))
    {
      assertTrue( sql, rs.next());
      return rs.getLong( 1);
    }
  }

  static int validariFinale( Connection c, int decId) throws Exception
  {
    // Parameter 1 receives the function's text result, parameter 2 an integer output and parameter
    // 3 takes the dec_id.
    try( CallableStatement cs  = c.prepareCall( "{? = call d394_loader_v3.validari_finale_con2(?, ?)}"))
    {
      cs.registerOutParameter( 1, java.sql.Types.VARCHAR);
      cs.registerOutParameter( 2, java.sql.Types.INTEGER);
      cs.setInt( 3, decId);
      cs.execute();
      // The integer output is returned: 0 for the loaded declaration, 2 for an unknown id, as the
      // test expects.
      return cs.getInt( 2);
    }
  }
}
