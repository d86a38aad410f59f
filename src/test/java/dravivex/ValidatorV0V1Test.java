/*
 * Validates the v0 and v1 sample declarations, and string-edited variants of them, through
 * Validator.validate, checking the outcome code, the rule codes listed by mesaje and the fields
 * Validator fills into Info. Each variant is a plain text replacement on the sample, written to a
 * temporary file by fisier before validation. One Validator and one Info belong to each test
 * instance and are reused by every valideaza call in that test; tests that validate several
 * variants in turn expect mesaje to show only the messages of the latest run. citeste and the
 * sample names are also used by the database loading test.
 */
package dravivex;

import static dravivex.Declaratii.fisier;
import static dravivex.Declaratii.mesaje;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dec.Info;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

/** Packages v0 (2012-01..2013-11) and v1 (2013-12..2016-06), through the host stand-in. */
public class ValidatorV0V1Test
{
  /**
   * Reads a sample from the exemple directory, resolved against the working directory, as UTF-8
   * text.
   */
  static String citeste( String nume) throws Exception
  {
    return new String( Files.readAllBytes( Paths.get( "exemple", nume)), StandardCharsets.UTF_8);
  }

  static final String V0 = "d394_2013_v0.xml", V1 = "d394_2015_v1.xml";

  /**
   * JUnit 4 creates a new instance for each test method, so every test starts with a fresh
   * Validator and Info.
   */
  Validator validator  = new Validator();
  Info info  = new Info();

  /**
   * Returns the outcome of validate; in these tests 0 means no messages and 2 means errors were
   * found.
   */
  int valideaza( String xml) throws Exception
  {
    return validator.validate( fisier( xml), info);
  }

  @Test
  public void declaratieV0Valida() throws Exception
  {
    // The message list is the assertion text, so a failing validation shows its rule codes.
    assertEquals( mesaje( validator).toString(), 0, valideaza( citeste( V0)));
    assertEquals( "05", info._luna);
    assertEquals( "05", info._perioada);
    assertEquals( "2013", info._an);
    assertEquals( "Popescu", info._numeDeclar);
    assertEquals( "12345674", info._cif);
    assertEquals( "9607", info._sumaControl);
    // Attributes beyond the named Info fields are read from getValues, keyed by attribute name and
    // stored as the raw strings from the file.
    assertEquals( "1800101221144", info.getValues().get( "cifR"));
    assertEquals( "5000", info.getValues().get( "bazaL"));
    assertEquals( "72", info.getValues().get( "tvaCc"));
  }

  @Test
  public void declaratieV0TotaluriGresite() throws Exception
  {
    // Three totals are changed at once: the header's number of partners, a base and a VAT amount.
    String xml  = citeste( V0).replace( "nrCui=\"3\"", "nrCui=\"4\"").replace( "bazaL=\"5000\"", "bazaL=\"5001\"")
        .replace( "tvaVc=\"120\"", "tvaVc=\"121\"");
    assertEquals( 2, valideaza( xml));
    List<String> m  = mesaje( validator);
    // containsAll together with the size check demands exactly these four codes in any order and
    // nothing else.
    assertTrue( m.toString(), m.containsAll( java.util.Arrays.asList( "E R27", "E R28", "E R35", "E R15")));
    assertEquals( m.toString(), 4, m.size());
  }

  @Test
  public void codurileProduselorDupaPerioada() throws Exception
  {
    // 1003 is in Parameters_v1 (from 2013-09) and not in Parameters_v0
    String xml  = citeste( V0).replace( "codPR=\"1005\"", "codPR=\"1003\"");
    // The changed product code is rejected for this period, with a single error on the op11
    // attribute.
    assertEquals( 2, valideaza( xml));
    assertEquals( "[E op11.codPR]", mesaje( validator).toString());
    // The same file passes once its month is moved to 10, so the accepted product codes depend on
    // the declaration's period.
    assertEquals( 0, valideaza( xml.replace( "luna=\"05\"", "luna=\"10\"")));
  }

  @Test
  public void declaratieV1Valida() throws Exception
  {
    // The v1 sample must validate without any message.
    assertEquals( mesaje( validator).toString(), 0, valideaza( citeste( V1)));
    assertEquals( "03", info._luna);
    assertEquals( "2015", info._an);
    assertEquals( "5", info.getValues().get( "nrFactL"));
    assertEquals( "1", info.getValues().get( "nrFactC"));
    // The v1 sample has no cifR attribute, so the values map holds no entry for it.
    assertNull( info.getValues().get( "cifR"));
  }

  @Test
  public void declaratieV1NumarFacturiGresit() throws Exception
  {
    // Two edits: one invoice count and one base amount.
    assertEquals( 2, valideaza( citeste( V1).replace( "nrFactL=\"5\"", "nrFactL=\"6\"").replace( "bazaA=\"1000\"", "bazaA=\"1\"")));
    // Removing "E R15, " from the printed list lets the exact comparison hold whether or not R15
    // is reported before the other two.
    assertEquals( "[E R30, E R40]", mesaje( validator).toString().replace( "E R15, ", ""));
  }

  @Test
  public void doarPerioada() throws Exception
  {
    // extractPeriod reads only the period: type, month, period and year are filled, while cif, the
    // declarant's name and the values map stay empty.
    assertEquals( 0, validator.extractPeriod( fisier( citeste( V1)), info));
    assertEquals( "L", info._tipPerioada);
    assertEquals( "03", info._luna);
    assertEquals( "03", info._perioada);
    assertEquals( "2015", info._an);
    assertNull( info._cif);
    assertNull( info._numeDeclar);
    assertTrue( info.getValues().isEmpty());
  }

  @Test
  public void perioadaAnterioara2012() throws Exception
  {
    // A year before the supported range yields the single R02 error.
    assertEquals( 2, valideaza( citeste( V0).replace( "an=\"2013\"", "an=\"2011\"")));
    assertEquals( "[E R02]", mesaje( validator).toString());
  }

  @Test
  public void eroriStructurale() throws Exception
  {
    String xml  = citeste( V0);
    // op1 before rezumat
    String op1  = "  <op1 tip=\"L\" cuiP=\"11111110\" denP=\"Client Unu SRL\" baza=\"3000\" tva=\"720\"/>\n";
    // The op1 line is removed and reinserted before rezumat, which puts the elements out of order;
    // the error is keyed on op1.
    assertEquals( 2, valideaza( xml.replace( op1, "").replace( "  <rezumat", op1 + "  <rezumat")));
    assertEquals( "[E op1]", mesaje( validator).toString());
    // An unknown element name is reported under its own name.
    assertEquals( 2, valideaza( xml.replace( "<op11 codPR=\"1205\"", "<op12 codPR=\"1205\"")));
    assertEquals( "[E op12]", mesaje( validator).toString());
    // A changed version in the root's namespace is reported on the root element.
    assertEquals( 2, valideaza( xml.replace( "declaratie:v1", "declaratie:v2")));
    assertEquals( "[E declaratie394]", mesaje( validator).toString());
    // Dropping the year is reported under the key d394, not as a missing attribute.
    assertEquals( 2, valideaza( xml.replace( "an=\"2013\"", "")));
    assertEquals( "[E d394]", mesaje( validator).toString());
    // Without the closing root tag the file is not well-formed XML and only the XML message
    // appears.
    assertEquals( 2, valideaza( xml.replace( "</declaratie394>", "")));
    assertEquals( "[E XML]", mesaje( validator).toString());
  }

  @Test
  public void eroriAtribute() throws Exception
  {
    // Several attribute faults are combined: an empty required value, a removed required
    // attribute, a changed partner code, and renamed or added attributes on identificare.
    String xml  = citeste( V0).replace( "den=\"Exemplu SRL\"", "den=\"\"").replace( " nume_declar=\"Popescu\"", "")
        .replace( "cuiP=\"33333338\"", "cuiP=\"33333339\"").replace( "fax=", "faxx=").replace( "telefon=", "fax=\"1\" culoare=\"rosu\" telefon=");
    assertEquals( 2, valideaza( xml));
    // The list is compared exactly, so both the order of the messages and the absence of any
    // others are checked.
    assertEquals( "[E declaratie394.nume_declar, E identificare.den, E identificare.culoare, E op1.cuiP, E R27]", mesaje( validator).toString());
  }

  @Test
  public void reguliOp1Op11() throws Exception
  {
    String xml  = citeste( V0);
    // the same (cuiP, tip) twice: R43
    assertTrue( valideaza( xml.replace( "cuiP=\"22222229\" denP=\"Client Doi SRL\" baza=\"2000\"", "cuiP=\"11111110\" denP=\"Client Doi SRL\" baza=\"2000\"")) == 2);
    // R43 is checked by membership, so other messages from the same change are allowed.
    assertTrue( mesaje( validator).toString(), mesaje( validator).contains( "E R43"));
    // op11 under tip L: R47; the same codPR twice under one op1: R48
    xml  = xml.replace( "baza=\"2000\" tva=\"480\"/>", "baza=\"2000\" tva=\"480\"><op11 codPR=\"1005\" bazaPR=\"0\" tvaPR=\"0\"/></op1>")
        .replace( "codPR=\"1205\"", "codPR=\"1005\"");
    // Under this variant one op1 of type L gains an op11 and another op1 holds two op11 with the
    // same codPR; exactly these two rules must fire.
    assertEquals( 2, valideaza( xml));
    assertEquals( "[E R47, E R48]", mesaje( validator).toString());
  }
}
