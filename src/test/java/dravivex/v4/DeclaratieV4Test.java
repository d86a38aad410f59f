/*
 * Tests run dravivex.Validator on the sample exemple/d394_2023_v4.xml after literal text
 * substitutions. They check the outcome code, the ordered message list that Declaratii.mesaje
 * returns as strings such as "E R38", the values gathered into Info, and the rows written under
 * the d394_loader_v4 schema. Every case starts from a fresh copy of the sample built by exemplu.
 * Most cases go through valideaza, which also asserts the outcome. Each case differs from the
 * sample only in its listed substitutions.
 */
package dravivex.v4;

import static dravivex.Declaratii.conexiune;
import static dravivex.Declaratii.fisier;
import static dravivex.Declaratii.mesaje;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import dec.Info;
import dravivex.Validator;

/** Package v4 (periods from 2022-04) through dravivex.Validator, on exemple/d394_2023_v4.xml. */
public class DeclaratieV4Test
{
  /**
   * Schema prefix with its trailing dot, put in front of every table, sequence and function name
   * in the SQL below.
   */
  private static final String S  = "d394_loader_v4.";

  /**
   * inlocuiri holds pairs of (search text, replacement). An odd count throws
   * ArrayIndexOutOfBoundsException at i + 1. Each pair works on the text the earlier pairs left.
   */
  private static String exemplu( String... inlocuiri) throws Exception
  {
    String xml  = new String( Files.readAllBytes( Paths.get( "exemple/d394_2023_v4.xml")), StandardCharsets.UTF_8);
    for( int i  = 0; i < inlocuiri.length; i += 2)
    {
      // A search text missing from the sample fails here, with that text as the message, instead
      // of quietly testing the unchanged sample.
      assertTrue( inlocuiri[i], xml.contains( inlocuiri[i]));
      // String.replace changes every occurrence, not just the first, so a search text that appears
      // twice in the sample is changed in both places.
      xml  = xml.replace( inlocuiri[i], inlocuiri[i + 1]);
    }
    // Whatever fisier returns for the edited text is what validate and extractPeriod take as their
    // first argument.
    return fisier( xml);
  }

  private static List<String> valideaza( Info info, String... inlocuiri) throws Exception
  {
    Validator v  = new Validator();
    int rezultat  = v.validate( exemplu( inlocuiri), info);
    // Only 0 with no messages, or 2 with at least one message, passes. A case is fit for this
    // helper only if its messages include an error. On failure the assertion message lists the
    // messages.
    assertEquals( mesaje( v).toString(), mesaje( v).isEmpty() ? 0 : 2, rezultat);
    return mesaje( v);
  }

  @Test
  public void declaratieParameters_v5() throws Exception
  {
    Info info  = new Info();
    assertEquals( Collections.emptyList(), valideaza( info));
    // The unchanged 2023 sample gives 6 here. The same sample with an set to 2025 gives 7 (see
    // declaratieParameters_v6).
    assertEquals( 6, info._indexOfPair);
    assertEquals( "2023", info._an);
    assertEquals( "12345674", info._cif);
    assertEquals( "1704", info._sumaControl);
    assertEquals( "3", info.getValues().get( "nrCui1"));
    // Values of a repeated element come back as String arrays with one slot per occurrence. Here
    // there are three rezumat1 elements with tip_partener 1, 1 and 2.
    assertArrayEquals( new String[] { "1", "1", "2" }, (String[])info.getValues().get( "tip_partener"));
    // Only the first rezumat1 has bazaV. The later occurrences keep null in their slots.
    assertArrayEquals( new String[] { "300", null, null }, (String[])info.getValues().get( "bazaV"));
    // totaluri neconcordante
    assertEquals( Arrays.asList( "E R38", "E R17"),
        valideaza( new Info(), "totalPlata_A=\"1704\"", "totalPlata_A=\"1705\"", "facturiL=\"2\"", "facturiL=\"3\""));
    // atribut obligatoriu vid
    assertEquals( Arrays.asList( "E declaratie394.den"), valideaza( new Info(), "den=\"Exemplu SRL\"", "den=\"\""));
  }

  @Test
  public void declaratieParameters_v6() throws Exception
  {
    Info info  = new Info();
    // Changing only the year to 2025 must still validate with no messages.
    assertEquals( Collections.emptyList(), valideaza( info, "an=\"2023\"", "an=\"2025\""));
    assertEquals( 7, info._indexOfPair);
    assertEquals( "2025", info._an);
    // With year 2025, raising nrCui1 from 3 to 4 gives R122 and then R17, in that order.
    assertEquals( Arrays.asList( "E R122", "E R17"), valideaza( new Info(), "an=\"2023\"", "an=\"2025\"", "nrCui1=\"3\"", "nrCui1=\"4\""));
  }

  @Test
  public void perioada() throws Exception
  {
    Info info  = new Info();
    Validator v  = new Validator();
    // extractPeriod returns 0 for the clean sample and fills the period fields of info.
    assertEquals( 0, v.extractPeriod( exemplu(), info));
    // The list is checked in the order tip, luna, perioada, an, cif. _cif is expected to stay null
    // after period extraction alone.
    assertEquals( Arrays.asList( "L", "04", "04", "2023", null), Arrays.asList( info._tipPerioada, info._luna, info._perioada, info._an, info._cif));
    // The same Validator is reused. luna 13 returns 2.
    assertEquals( 2, v.extractPeriod( exemplu( "luna=\"04\"", "luna=\"13\""), new Info()));
    // Only the luna error is listed, so the first, clean call on v added no messages.
    assertEquals( Arrays.asList( "E declaratie394.luna"), mesaje( v));
  }

  private static int numar( Statement st, String sql) throws Exception
  {
    // Returns the first column of the first row. The result of rs.next() is ignored, so the query
    // must return a row. The ResultSet is closed by JDBC when st runs its next query or closes.
    ResultSet rs  = st.executeQuery( sql);
    rs.next();
    return rs.getInt( 1);
  }

  @Test
  public void incarcareInBaza() throws Exception
  {
    // Both resources close at the end of the block, in reverse order.
    try( Connection c  = conexiune(); Statement st  = c.createStatement())
    {
      // nextInt(900000000) gives 0..899999999, so decId falls in 100000000..999999999. A run is
      // unlikely to reuse a dec_id left in the tables by an earlier run. decId + 1 below reaches
      // at most 1000000000, which still fits in an int.
      int decId  = 100000000 + new Random().nextInt( 900000000);
      assertEquals( 0, new Validator().validateToDb( exemplu(), new Info(), c, decId));
      // currval gives the value the sequence last produced in this session. Because validateToDb
      // used connection c, this is the id of the declaratie394 header row it just wrote.
      int id  = numar( st, "select currval('" + S + "declaratie_seq')");
      assertEquals( 0, numar( st, "select outcome from " + S + "declaratie394 where id = " + id + " and cui = '12345674' and prsafiliat = '0'"));
      assertEquals( 1, numar( st, "select count(*) from " + S + "informatii where declaratie394_id = " + id + " and nrcui1 = '3' and efectuat is null"));
      assertEquals( 3, numar( st, "select count(*) from " + S + "rezumat1 where declaratie394_id = " + id));
      assertEquals( 5, numar( st, "select count(*) from " + S + "op1 where declaratie394_id = " + id));
      // The *_con2 tables are filtered by the decId passed to validateToDb, not by the sequence
      // id.
      String w  = " where dec_id = " + decId;
      assertEquals( 1, numar( st, "select count(*) from " + S + "declaratie394_con2" + w + " and luna = '04'"));
      assertEquals( 1, numar( st, "select count(*) from " + S + "informatii_con2" + w + " and incasari_i2 = '109'"));
      assertEquals( 4, numar( st, "select count(*) from " + S + "rezumat2_con2" + w));
      assertEquals( 2, numar( st, "select count(*) from " + S + "serie_facturi_con2" + w));
      assertEquals( 1, numar( st, "select count(*) from " + S + "lista_con2" + w + " and caen = '4730'"));
      assertEquals( 2, numar( st, "select count(*) from " + S + "facturi_con2" + w));
      assertEquals( 2, numar( st, "select count(*) from " + S + "op2_con2" + w));
      // Joins each detaliu_con2 row to its rezumat1_con2 parent and expects exactly the three
      // (bun, tip_partener, cota) combinations of the sample.
      assertEquals( 3, numar( st, "select count(*) from " + S + "detaliu_con2 d join " + S + "rezumat1_con2 r on r.id = d.rezumat1_con2_id"
          + " where d.dec_id = " + decId + " and r.dec_id = " + decId + " and (d.bun, r.tip_partener, r.cota) in (('21','1','19'), ('36','1','0'), ('32','2','0'))"));
      assertEquals( 3, numar( st, "select count(*) from " + S + "op11_con2 d join " + S + "op1_con2 o on o.id = d.op1_con2_id"
          + " where d.dec_id = " + decId + " and (o.tip, d.codpr) in (('C','21'), ('V','36'), ('N','32'))"));
      // Six op1_con2 rows are expected here, against five op1 rows for the same run above.
      assertEquals( 6, numar( st, "select count(*) from " + S + "op1_con2" + w));
      // JDBC escape call. Placeholder 1 is the VARCHAR return value, 2 an INTEGER out parameter,
      // and 3 the dec id passed in.
      try( CallableStatement cs  = c.prepareCall( "{? = call " + S + "validari_finale_con2(?, ?)}"))
      {
        cs.registerOutParameter( 1, Types.VARCHAR);
        cs.registerOutParameter( 2, Types.INTEGER);
        cs.setInt( 3, decId);
        cs.execute();
        // For the decId just loaded, the integer out value is 0.
        assertEquals( 0, cs.getInt( 2));
        // The negated id, which this test never writes, gives 2 from the same call.
        cs.setInt( 3, -decId);
        cs.execute();
        assertEquals( 2, cs.getInt( 2));
      }
      // atribut obligatoriu vid: rezultatul 2 ajunge in antet
      assertEquals( 2, new Validator().validateToDb( exemplu( "den=\"Exemplu SRL\"", "den=\"\""), new Info(), c, decId + 1));
      // The run with an empty den still writes its header row, with outcome 2 and den stored as
      // the empty string.
      assertEquals( 2, numar( st, "select outcome from " + S + "declaratie394 where id = currval('" + S + "declaratie_seq') and den = ''"));
    }
  }
  /** bun 23 (document_N 3) and bun 32 (document_N 1) of tip_partener 2 have their own detaliu slots. */
  @Test
  public void detaliuTipPartener2() throws Exception
  {
    // Each replacement keeps the text it searches for at its end. The new rezumat1 is therefore
    // inserted just before the first rezumat2, and the new op1 just before the first op2. nrCui2
    // and totalPlata_A are raised with them, so the cross-checks agree and no message is expected.
    assertEquals( Collections.emptyList(), valideaza( new Info(),
        "<rezumat2 cota=\"5\"", "<rezumat1 tip_partener=\"2\" cota=\"0\" facturiN=\"1\" document_N=\"3\" bazaN=\"50\">"
            + "<detaliu bun=\"23\" nrN=\"1\" valN=\"50\"/></rezumat1><rezumat2 cota=\"5\"",
        "<op2 tip_op2=\"I1\"", "<op1 tip=\"N\" tip_partener=\"2\" cota=\"0\" denP=\"Ionescu Ana\" taraP=\"RO\" judP=\"CJ\""
            + " tip_document=\"3\" nrFact=\"1\" baza=\"50\"><op11 nrFactPR=\"1\" codPR=\"23\" bazaPR=\"50\"/></op1><op2 tip_op2=\"I1\"",
        "nrCui2=\"1\"", "nrCui2=\"2\"", "totalPlata_A=\"1704\"", "totalPlata_A=\"1705\""));
  }

  /** A repeated rezumat1, or one with an invalid tip_partener or cota, gives errors, not exceptions. */
  @Test
  public void rezumat1() throws Exception
  {
    Info info  = new Info();
    // Inserts a fourth rezumat1 that repeats tip_partener 1 with cota 0. The only expected message
    // is R35.
    assertEquals( Arrays.asList( "E R35"), valideaza( info, "<rezumat2 cota=\"5\"",
        "<rezumat1 tip_partener=\"1\" cota=\"0\" facturiLS=\"0\" bazaLS=\"0\" facturiAS=\"0\" bazaAS=\"0\" facturiV=\"1\" bazaV=\"300\"/>"
            + "<rezumat2 cota=\"5\""));
    // cota still has three slots, so the repeated rezumat1 is not added to the collected values.
    assertEquals( 3, ((String[])info.getValues().get( "cota")).length);
    List<String> m  = valideaza( new Info(), "<rezumat1 tip_partener=\"1\"", "<rezumat1 tip_partener=\"9\"");
    // Only the first two messages are checked. Others may follow them.
    assertEquals( Arrays.asList( "E rezumat1.tip_partener", "E R64.1"), m.subList( 0, 2));
    m  = valideaza( new Info(), "<rezumat1 tip_partener=\"1\" cota=\"19\"", "<rezumat1 tip_partener=\"1\" cota=\"7\"");
    assertEquals( "E rezumat1.cota", m.get( 0));
    // An invalid cota must not also give R38, the totals error seen in declaratieParameters_v5.
    assertFalse( m.toString(), m.contains( "E R38"));
  }

  /** An invalid op_efectuate does not run the informatii aggregation a second time. */
  @Test
  public void opEfectuateInvalid() throws Exception
  {
    // The second pair adds nrFacturiL_PF="1" after solicit. Exactly one R132 is expected, so a
    // second aggregation pass would show up as a repeated message.
    assertEquals( Arrays.asList( "E declaratie394.op_efectuate", "E R132"),
        valideaza( new Info(), "op_efectuate=\"1\"", "op_efectuate=\"2\"", "solicit=\"0\"", "solicit=\"0\" nrFacturiL_PF=\"1\""));
  }

  /** R244 rests on nrBF's own check, not on nrAMEF's. */
  @Test
  public void op2NrBF() throws Exception
  {
    // A non-numeric nrBF gives its own attribute error and R126, but no R244 message.
    assertEquals( Arrays.asList( "E op2.nrBF", "E R126"), valideaza( new Info(), "nrBF=\"10\"", "nrBF=\"x\""));
    // The search text needs nrAMEF and nrBF side by side in the sample. Replacing both drops
    // nrBF="10" and makes nrAMEF non-numeric. This adds R244.1 between the attribute error and
    // R126.
    assertEquals( Arrays.asList( "E op2.nrAMEF", "E R244.1", "E R126"), valideaza( new Info(), "nrAMEF=\"1\" nrBF=\"10\"", "nrAMEF=\"x\""));
  }

  /** bun 36 and codPR 36 only for tip_partener 1 (the sample has both); tip NA needs tva. */
  @Test
  public void reguliV4() throws Exception
  {
    // In the sample, bun 32 and codPR 32 belong to tip_partener 2 (see the joins in
    // incarcareInBaza). Changing them to 36 breaks the tip_partener 1 restriction in both places.
    assertEquals( Arrays.asList( "E R64.3", "E R235.3"),
        valideaza( new Info(), "<detaliu bun=\"32\"", "<detaliu bun=\"36\"", "codPR=\"32\"", "codPR=\"36\""));
    // Dropping tva from the op1 with baza 100 gives an error and a warning. The outcome is still 2
    // because of the error.
    assertEquals( Arrays.asList( "E R232.1", "W R232.3"), valideaza( new Info(), "baza=\"100\" tva=\"19\"", "baza=\"100\""));
  }
  /** An op1 without denP (its own error) still gets its rule errors, with an empty partner name. */
  @Test
  public void op1FaraDenP() throws Exception
  {
    // The search text must match the sample's line break and six-space indent exactly. The
    // replacement drops both denP and tva, so the tva rule messages follow the denP error.
    assertEquals( Arrays.asList( "E op1.denP", "E R232.1", "W R232.3"),
        valideaza( new Info(), "denP=\"Client Trei SRL\" nrFact=\"1\"\n      baza=\"100\" tva=\"19\"", "nrFact=\"1\" baza=\"100\""));
  }
}
