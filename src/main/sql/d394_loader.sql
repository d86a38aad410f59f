-- Schemas and stored functions that load D394 declarations (database mode of the plug-in).
-- One schema per Java package. Each function returns (message, level): level 0 ok, 4 error.
-- Loaded by .ci/run into database test; every schema is dropped and created again.

-- ===================================================================================
-- d394_loader (package v0)
-- ===================================================================================

DROP SCHEMA IF EXISTS d394_loader CASCADE;
CREATE SCHEMA d394_loader;

-- declaration ids: insert_identificare takes a new one, the other calls use currval;
-- end_declaratie sets the outcome on the header of its own run, kept in setting <schema>.declaratie_id
CREATE SEQUENCE d394_loader.declaratie_seq;

CREATE TABLE d394_loader.identificare (
  id integer PRIMARY KEY,
  luna varchar,
  an varchar,
  tip_d394 varchar,
  nume_declar varchar,
  prenume_declar varchar,
  functie_declar varchar,
  cui varchar,
  den varchar,
  adresa varchar,
  telefon varchar,
  fax varchar,
  mail varchar,
  totalplata_a varchar,
  cifr varchar,
  denr varchar,
  adresar varchar,
  telefonr varchar,
  faxr varchar,
  mailr varchar,
  nrcui varchar,
  bazal varchar,
  tval varchar,
  bazaa varchar,
  tvaa varchar,
  bazav varchar,
  tvav varchar,
  bazavc varchar,
  tvavc varchar,
  bazac varchar,
  tvac varchar,
  bazacc varchar,
  tvacc varchar,
  outcome integer
);

CREATE TABLE d394_loader.op1 (
  id serial PRIMARY KEY,
  identificare_id integer NOT NULL REFERENCES d394_loader.identificare,
  tip varchar,
  cuip varchar,
  denp varchar,
  baza varchar,
  tva varchar
);

CREATE TABLE d394_loader.op11 (
  id serial PRIMARY KEY,
  op1_id integer NOT NULL REFERENCES d394_loader.op1,
  codpr varchar,
  bazapr varchar,
  tvapr varchar
);

CREATE FUNCTION d394_loader.insert_identificare(
  OUT message varchar, OUT level integer,
  p_luna varchar,
  p_an varchar,
  p_tip_d394 varchar,
  p_nume_declar varchar,
  p_prenume_declar varchar,
  p_functie_declar varchar,
  p_cui varchar,
  p_den varchar,
  p_adresa varchar,
  p_telefon varchar,
  p_fax varchar,
  p_mail varchar,
  p_totalplata_a varchar,
  p_cifr varchar,
  p_denr varchar,
  p_adresar varchar,
  p_telefonr varchar,
  p_faxr varchar,
  p_mailr varchar,
  p_nrcui varchar,
  p_bazal varchar,
  p_tval varchar,
  p_bazaa varchar,
  p_tvaa varchar,
  p_bazav varchar,
  p_tvav varchar,
  p_bazavc varchar,
  p_tvavc varchar,
  p_bazac varchar,
  p_tvac varchar,
  p_bazacc varchar,
  p_tvacc varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_id integer := nextval('d394_loader.declaratie_seq');
BEGIN
  INSERT INTO d394_loader.identificare (id, luna, an, tip_d394, nume_declar, prenume_declar, functie_declar, cui, den, adresa, telefon, fax, mail, totalplata_a, cifr, denr, adresar, telefonr, faxr, mailr, nrcui, bazal, tval, bazaa, tvaa, bazav, tvav, bazavc, tvavc, bazac, tvac, bazacc, tvacc)
  VALUES (v_id, p_luna, p_an, p_tip_d394, p_nume_declar, p_prenume_declar, p_functie_declar, p_cui, p_den, p_adresa, p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr, p_adresar, p_telefonr, p_faxr, p_mailr, p_nrcui, p_bazal, p_tval, p_bazaa, p_tvaa, p_bazav, p_tvav, p_bazavc, p_tvavc, p_bazac, p_tvac, p_bazacc, p_tvacc);
  PERFORM set_config('d394_loader.declaratie_id', currval('d394_loader.declaratie_seq')::text, false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader.insert_op1(
  OUT message varchar, OUT level integer,
  p_tip varchar,
  p_cuip varchar,
  p_denp varchar,
  p_baza varchar,
  p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader.op1 (identificare_id, tip, cuip, denp, baza, tva)
  VALUES (currval('d394_loader.declaratie_seq'), p_tip, p_cuip, p_denp, p_baza, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader.insert_op11(
  OUT message varchar, OUT level integer,
  p_codpr varchar,
  p_bazapr varchar,
  p_tvapr varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader.op11 (op1_id, codpr, bazapr, tvapr)
  VALUES (currval('d394_loader.op1_id_seq'), p_codpr, p_bazapr, p_tvapr);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader.end_declaratie(
  OUT message varchar, OUT level integer,
  p_outcome integer)
LANGUAGE plpgsql AS $$
BEGIN
  UPDATE d394_loader.identificare SET outcome = p_outcome WHERE id = NULLIF(current_setting('d394_loader.declaratie_id', true), '')::integer;
  PERFORM set_config('d394_loader.declaratie_id', '', false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;



-- ===================================================================================
-- d394_loader_v1 (package v1)
-- ===================================================================================

DROP SCHEMA IF EXISTS d394_loader_v1 CASCADE;
CREATE SCHEMA d394_loader_v1;

-- declaration ids: insert_identificare takes a new one, the other calls use currval;
-- end_declaratie sets the outcome on the header of its own run, kept in setting <schema>.declaratie_id
CREATE SEQUENCE d394_loader_v1.declaratie_seq;

CREATE TABLE d394_loader_v1.identificare (
  id integer PRIMARY KEY,
  luna varchar,
  an varchar,
  tip_d394 varchar,
  nume_declar varchar,
  prenume_declar varchar,
  functie_declar varchar,
  cui varchar,
  den varchar,
  adresa varchar,
  telefon varchar,
  fax varchar,
  mail varchar,
  totalplata_a varchar,
  cifr varchar,
  denr varchar,
  adresar varchar,
  telefonr varchar,
  faxr varchar,
  mailr varchar,
  nrcui varchar,
  bazal varchar,
  tval varchar,
  bazaa varchar,
  tvaa varchar,
  bazav varchar,
  tvav varchar,
  bazavc varchar,
  tvavc varchar,
  bazac varchar,
  tvac varchar,
  bazacc varchar,
  tvacc varchar,
  nrfactl varchar,
  nrfacta varchar,
  nrfactv varchar,
  nrfactc varchar,
  outcome integer
);

CREATE TABLE d394_loader_v1.op1 (
  id serial PRIMARY KEY,
  identificare_id integer NOT NULL REFERENCES d394_loader_v1.identificare,
  tip varchar,
  cuip varchar,
  denp varchar,
  nrfact varchar,
  baza varchar,
  tva varchar
);

CREATE TABLE d394_loader_v1.op11 (
  id serial PRIMARY KEY,
  op1_id integer NOT NULL REFERENCES d394_loader_v1.op1,
  codpr varchar,
  bazapr varchar,
  tvapr varchar
);

CREATE FUNCTION d394_loader_v1.insert_identificare(
  OUT message varchar, OUT level integer,
  p_luna varchar,
  p_an varchar,
  p_tip_d394 varchar,
  p_nume_declar varchar,
  p_prenume_declar varchar,
  p_functie_declar varchar,
  p_cui varchar,
  p_den varchar,
  p_adresa varchar,
  p_telefon varchar,
  p_fax varchar,
  p_mail varchar,
  p_totalplata_a varchar,
  p_cifr varchar,
  p_denr varchar,
  p_adresar varchar,
  p_telefonr varchar,
  p_faxr varchar,
  p_mailr varchar,
  p_nrcui varchar,
  p_bazal varchar,
  p_tval varchar,
  p_bazaa varchar,
  p_tvaa varchar,
  p_bazav varchar,
  p_tvav varchar,
  p_bazavc varchar,
  p_tvavc varchar,
  p_bazac varchar,
  p_tvac varchar,
  p_bazacc varchar,
  p_tvacc varchar,
  p_nrfactl varchar,
  p_nrfacta varchar,
  p_nrfactv varchar,
  p_nrfactc varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_id integer := nextval('d394_loader_v1.declaratie_seq');
BEGIN
  INSERT INTO d394_loader_v1.identificare (id, luna, an, tip_d394, nume_declar, prenume_declar, functie_declar, cui, den, adresa, telefon, fax, mail, totalplata_a, cifr, denr, adresar, telefonr, faxr, mailr, nrcui, bazal, tval, bazaa, tvaa, bazav, tvav, bazavc, tvavc, bazac, tvac, bazacc, tvacc, nrfactl, nrfacta, nrfactv, nrfactc)
  VALUES (v_id, p_luna, p_an, p_tip_d394, p_nume_declar, p_prenume_declar, p_functie_declar, p_cui, p_den, p_adresa, p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr, p_adresar, p_telefonr, p_faxr, p_mailr, p_nrcui, p_bazal, p_tval, p_bazaa, p_tvaa, p_bazav, p_tvav, p_bazavc, p_tvavc, p_bazac, p_tvac, p_bazacc, p_tvacc, p_nrfactl, p_nrfacta, p_nrfactv, p_nrfactc);
  PERFORM set_config('d394_loader_v1.declaratie_id', currval('d394_loader_v1.declaratie_seq')::text, false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v1.insert_op1(
  OUT message varchar, OUT level integer,
  p_tip varchar,
  p_cuip varchar,
  p_denp varchar,
  p_nrfact varchar,
  p_baza varchar,
  p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v1.op1 (identificare_id, tip, cuip, denp, nrfact, baza, tva)
  VALUES (currval('d394_loader_v1.declaratie_seq'), p_tip, p_cuip, p_denp, p_nrfact, p_baza, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v1.insert_op11(
  OUT message varchar, OUT level integer,
  p_codpr varchar,
  p_bazapr varchar,
  p_tvapr varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v1.op11 (op1_id, codpr, bazapr, tvapr)
  VALUES (currval('d394_loader_v1.op1_id_seq'), p_codpr, p_bazapr, p_tvapr);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v1.end_declaratie(
  OUT message varchar, OUT level integer,
  p_outcome integer)
LANGUAGE plpgsql AS $$
BEGIN
  UPDATE d394_loader_v1.identificare SET outcome = p_outcome WHERE id = NULLIF(current_setting('d394_loader_v1.declaratie_id', true), '')::integer;
  PERFORM set_config('d394_loader_v1.declaratie_id', '', false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;



-- ===================================================================================
-- d394_loader_v2 (package v2)
-- ===================================================================================

DROP SCHEMA IF EXISTS d394_loader_v2 CASCADE;
CREATE SCHEMA d394_loader_v2;

CREATE SEQUENCE d394_loader_v2.declaratie_seq;

CREATE TABLE d394_loader_v2.declaratie394 (
  id integer PRIMARY KEY, luna varchar, an varchar, tip_d394 varchar, sistemtva varchar,
  op_efectuate varchar, cui varchar, caen varchar, den varchar, adresa varchar, telefon varchar,
  fax varchar, mail varchar, totalplata_a varchar, cifr varchar, denr varchar,
  functie_reprez varchar, adresar varchar, telefonr varchar, faxr varchar, mailr varchar,
  tip_intocmit varchar, den_intocmit varchar, cif_intocmit varchar, calitate_intocmit varchar,
  functie_intocmit varchar, optiune varchar, schimb_optiune varchar, outcome integer
);

CREATE TABLE d394_loader_v2.informatii (
  declaratie394_id integer, nrcui1 varchar, nrcui2 varchar, nrcui3 varchar, nrcui4 varchar,
  nr_bf_i1 varchar, incasari_i1 varchar, incasari_i2 varchar, nrfacturi_terti varchar,
  nrfacturi_benef varchar, nrfacturi varchar, nrfacturil_pf varchar, nrfacturils_pf varchar,
  val_ls_pf varchar, tvaded24 varchar, tvaded20 varchar, tvaded19 varchar, tvaded9 varchar,
  tvaded5 varchar, tvadedai24 varchar, tvadedai20 varchar, tvadedai19 varchar, tvadedai9 varchar,
  tvadedai5 varchar, tvacol24 varchar, tvacol20 varchar, tvacol19 varchar, tvacol9 varchar,
  tvacol5 varchar, incasari_ag varchar, costuri_ag varchar, marja_ag varchar, tva_ag varchar,
  pret_vanzare varchar, pret_cumparare varchar, marja_antic varchar, tva_antic varchar,
  solicit varchar, achizitiipe varchar, achizitiicr varchar, achizitiicb varchar,
  achizitiici varchar, achizitiia varchar, achizitiib24 varchar, achizitiib20 varchar,
  achizitiib19 varchar, achizitiib9 varchar, achizitiib5 varchar, achizitiis24 varchar,
  achizitiis20 varchar, achizitiis19 varchar, achizitiis9 varchar, achizitiis5 varchar,
  importb varchar, acinecorp varchar, livraribi varchar, bun24 varchar, bun20 varchar,
  bun19 varchar, bun9 varchar, bun5 varchar, valoarescutit varchar, bunti varchar, prest24 varchar,
  prest20 varchar, prest19 varchar, prest9 varchar, prest5 varchar, prestscutit varchar,
  lintra varchar, prestintra varchar, export varchar, livinecorp varchar, efectuat varchar
);

CREATE TABLE d394_loader_v2.rezumat1 (
  declaratie394_id integer, tip_partener varchar, cota varchar, facturil varchar, bazal varchar,
  tval varchar, facturils varchar, bazals varchar, facturia varchar, bazaa varchar, tvaa varchar,
  facturiai varchar, bazaai varchar, tvaai varchar, facturias varchar, bazaas varchar,
  facturiv varchar, bazav varchar, facturic varchar, bazac varchar, tvac varchar, facturin varchar,
  document_n varchar, bazan varchar
);

CREATE TABLE d394_loader_v2.op1 (
  declaratie394_id integer, tip varchar, tip_partener varchar, cota varchar, cuip varchar,
  denp varchar, tarap varchar, locp varchar, judp varchar, strp varchar, nrp varchar, blp varchar,
  app varchar, detp varchar, tip_document varchar, nrfact varchar, baza varchar, tva varchar
);

CREATE TABLE d394_loader_v2.declaratie394_con2 (
  dec_id integer, luna varchar, an varchar, tip_d394 varchar, sistemtva varchar,
  op_efectuate varchar, cui varchar, caen varchar, den varchar, adresa varchar, telefon varchar,
  fax varchar, mail varchar, totalplata_a varchar, cifr varchar, denr varchar,
  functie_reprez varchar, adresar varchar, telefonr varchar, faxr varchar, mailr varchar,
  tip_intocmit varchar, den_intocmit varchar, cif_intocmit varchar, calitate_intocmit varchar,
  functie_intocmit varchar, optiune varchar, schimb_optiune varchar
);

CREATE TABLE d394_loader_v2.informatii_con2 (
  dec_id integer, nrcui1 varchar, nrcui2 varchar, nrcui3 varchar, nrcui4 varchar, nr_bf_i1 varchar,
  incasari_i1 varchar, incasari_i2 varchar, nrfacturi_terti varchar, nrfacturi_benef varchar,
  nrfacturi varchar, nrfacturil_pf varchar, nrfacturils_pf varchar, val_ls_pf varchar,
  tvaded24 varchar, tvaded20 varchar, tvaded19 varchar, tvaded9 varchar, tvaded5 varchar,
  tvadedai24 varchar, tvadedai20 varchar, tvadedai19 varchar, tvadedai9 varchar, tvadedai5 varchar,
  tvacol24 varchar, tvacol20 varchar, tvacol19 varchar, tvacol9 varchar, tvacol5 varchar,
  incasari_ag varchar, costuri_ag varchar, marja_ag varchar, tva_ag varchar, pret_vanzare varchar,
  pret_cumparare varchar, marja_antic varchar, tva_antic varchar, solicit varchar,
  achizitiipe varchar, achizitiicr varchar, achizitiicb varchar, achizitiici varchar,
  achizitiia varchar, achizitiib24 varchar, achizitiib20 varchar, achizitiib19 varchar,
  achizitiib9 varchar, achizitiib5 varchar, achizitiis24 varchar, achizitiis20 varchar,
  achizitiis19 varchar, achizitiis9 varchar, achizitiis5 varchar, importb varchar,
  acinecorp varchar, livraribi varchar, bun24 varchar, bun20 varchar, bun19 varchar, bun9 varchar,
  bun5 varchar, valoarescutit varchar, bunti varchar, prest24 varchar, prest20 varchar,
  prest19 varchar, prest9 varchar, prest5 varchar, prestscutit varchar, lintra varchar,
  prestintra varchar, export varchar, livinecorp varchar, efectuat varchar
);

CREATE TABLE d394_loader_v2.rezumat1_con2 (
  id serial PRIMARY KEY, dec_id integer, tip_partener varchar, cota varchar, facturil varchar,
  bazal varchar, tval varchar, facturils varchar, bazals varchar, facturia varchar, bazaa varchar,
  tvaa varchar, facturiai varchar, bazaai varchar, tvaai varchar, facturias varchar, bazaas varchar,
  facturiv varchar, bazav varchar, facturic varchar, bazac varchar, tvac varchar, facturin varchar,
  document_n varchar, bazan varchar
);

CREATE TABLE d394_loader_v2.detaliu_con2 (
  dec_id integer, rezumat1_con2_id integer, bun varchar, nrlivv varchar, bazalivv varchar,
  nrachizc varchar, bazaachizc varchar, tvaachizc varchar, nrn varchar, valn varchar
);

CREATE TABLE d394_loader_v2.rezumat2_con2 (
  dec_id integer, cota varchar, bazafslcod varchar, tvafslcod varchar, bazafsl varchar,
  tvafsl varchar, bazafsa varchar, tvafsa varchar, bazafsai varchar, tvafsai varchar,
  bazabfai varchar, tvabfai varchar, nrfacturil varchar, bazal varchar, tval varchar,
  nrfacturia varchar, bazaa varchar, tvaa varchar, nrfacturiai varchar, bazaai varchar,
  tvaai varchar, baza_incasari_i1 varchar, tva_incasari_i1 varchar, baza_incasari_i2 varchar,
  tva_incasari_i2 varchar, bazal_pf varchar, tval_pf varchar
);

CREATE TABLE d394_loader_v2.serie_facturi_con2 (
  dec_id integer, tip varchar, seriei varchar, nri varchar, nrf varchar, den varchar, cui varchar
);

CREATE TABLE d394_loader_v2.lista_con2 (
  dec_id integer, caen varchar, cota varchar, operat varchar, valoare varchar, tva varchar
);

CREATE TABLE d394_loader_v2.facturi_con2 (
  dec_id integer, tip_factura varchar, serie varchar, nr varchar, baza24 varchar, baza20 varchar,
  baza19 varchar, baza9 varchar, baza5 varchar, tva5 varchar, tva9 varchar, tva19 varchar,
  tva20 varchar, tva24 varchar
);

CREATE TABLE d394_loader_v2.op1_con2 (
  id serial PRIMARY KEY, dec_id integer, tip varchar, tip_partener varchar, cota varchar,
  cuip varchar, denp varchar, tarap varchar, locp varchar, judp varchar, strp varchar, nrp varchar,
  blp varchar, app varchar, detp varchar, tip_document varchar, nrfact varchar, baza varchar,
  tva varchar
);

CREATE TABLE d394_loader_v2.op11_con2 (
  dec_id integer, op1_con2_id integer, nrfactpr varchar, codpr varchar, bazapr varchar,
  tvapr varchar
);

CREATE TABLE d394_loader_v2.op2_con2 (
  dec_id integer, tip_op2 varchar, luna varchar, nramef varchar, nrbf varchar, total varchar,
  baza20 varchar, baza9 varchar, baza5 varchar, tva20 varchar, tva9 varchar, tva5 varchar,
  baza19 varchar, tva19 varchar
);

-- The header takes the new declaration id first; the calls without a dec_id link to it
-- through currval. end_declaratie sets the outcome on the header of its own run, kept in
-- setting <schema>.declaratie_id.
CREATE FUNCTION d394_loader_v2.insert_declaratie394(
  OUT message varchar, OUT level integer, p_luna varchar, p_an varchar, p_tip_d394 varchar,
  p_sistemtva varchar, p_op_efectuate varchar, p_cui varchar, p_caen varchar, p_den varchar,
  p_adresa varchar, p_telefon varchar, p_fax varchar, p_mail varchar, p_totalplata_a varchar,
  p_cifr varchar, p_denr varchar, p_functie_reprez varchar, p_adresar varchar, p_telefonr varchar,
  p_faxr varchar, p_mailr varchar, p_tip_intocmit varchar, p_den_intocmit varchar,
  p_cif_intocmit varchar, p_calitate_intocmit varchar, p_functie_intocmit varchar,
  p_optiune varchar, p_schimb_optiune varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.declaratie394 (
    id, luna, an, tip_d394, sistemtva, op_efectuate, cui, caen, den, adresa, telefon, fax, mail,
    totalplata_a, cifr, denr, functie_reprez, adresar, telefonr, faxr, mailr, tip_intocmit,
    den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune)
  VALUES (
    nextval('d394_loader_v2.declaratie_seq'), p_luna, p_an, p_tip_d394, p_sistemtva, p_op_efectuate,
    p_cui, p_caen, p_den, p_adresa, p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr,
    p_functie_reprez, p_adresar, p_telefonr, p_faxr, p_mailr, p_tip_intocmit, p_den_intocmit,
    p_cif_intocmit, p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune);
  PERFORM set_config('d394_loader_v2.declaratie_id', currval('d394_loader_v2.declaratie_seq')::text, false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_informatii(
  OUT message varchar, OUT level integer, p_nrcui1 varchar, p_nrcui2 varchar, p_nrcui3 varchar,
  p_nrcui4 varchar, p_nr_bf_i1 varchar, p_incasari_i1 varchar, p_incasari_i2 varchar,
  p_nrfacturi_terti varchar, p_nrfacturi_benef varchar, p_nrfacturi varchar,
  p_nrfacturil_pf varchar, p_nrfacturils_pf varchar, p_val_ls_pf varchar, p_tvaded24 varchar,
  p_tvaded20 varchar, p_tvaded19 varchar, p_tvaded9 varchar, p_tvaded5 varchar,
  p_tvadedai24 varchar, p_tvadedai20 varchar, p_tvadedai19 varchar, p_tvadedai9 varchar,
  p_tvadedai5 varchar, p_tvacol24 varchar, p_tvacol20 varchar, p_tvacol19 varchar,
  p_tvacol9 varchar, p_tvacol5 varchar, p_incasari_ag varchar, p_costuri_ag varchar,
  p_marja_ag varchar, p_tva_ag varchar, p_pret_vanzare varchar, p_pret_cumparare varchar,
  p_marja_antic varchar, p_tva_antic varchar, p_solicit varchar, p_achizitiipe varchar,
  p_achizitiicr varchar, p_achizitiicb varchar, p_achizitiici varchar, p_achizitiia varchar,
  p_achizitiib24 varchar, p_achizitiib20 varchar, p_achizitiib19 varchar, p_achizitiib9 varchar,
  p_achizitiib5 varchar, p_achizitiis24 varchar, p_achizitiis20 varchar, p_achizitiis19 varchar,
  p_achizitiis9 varchar, p_achizitiis5 varchar, p_importb varchar, p_acinecorp varchar,
  p_livraribi varchar, p_bun24 varchar, p_bun20 varchar, p_bun19 varchar, p_bun9 varchar,
  p_bun5 varchar, p_valoarescutit varchar, p_bunti varchar, p_prest24 varchar, p_prest20 varchar,
  p_prest19 varchar, p_prest9 varchar, p_prest5 varchar, p_prestscutit varchar, p_lintra varchar,
  p_prestintra varchar, p_export varchar, p_livinecorp varchar, p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.informatii (
    declaratie394_id, nrcui1, nrcui2, nrcui3, nrcui4, nr_bf_i1, incasari_i1, incasari_i2,
    nrfacturi_terti, nrfacturi_benef, nrfacturi, nrfacturil_pf, nrfacturils_pf, val_ls_pf, tvaded24,
    tvaded20, tvaded19, tvaded9, tvaded5, tvadedai24, tvadedai20, tvadedai19, tvadedai9, tvadedai5,
    tvacol24, tvacol20, tvacol19, tvacol9, tvacol5, incasari_ag, costuri_ag, marja_ag, tva_ag,
    pret_vanzare, pret_cumparare, marja_antic, tva_antic, solicit, achizitiipe, achizitiicr,
    achizitiicb, achizitiici, achizitiia, achizitiib24, achizitiib20, achizitiib19, achizitiib9,
    achizitiib5, achizitiis24, achizitiis20, achizitiis19, achizitiis9, achizitiis5, importb,
    acinecorp, livraribi, bun24, bun20, bun19, bun9, bun5, valoarescutit, bunti, prest24, prest20,
    prest19, prest9, prest5, prestscutit, lintra, prestintra, export, livinecorp, efectuat)
  VALUES (
    currval('d394_loader_v2.declaratie_seq'), p_nrcui1, p_nrcui2, p_nrcui3, p_nrcui4, p_nr_bf_i1,
    p_incasari_i1, p_incasari_i2, p_nrfacturi_terti, p_nrfacturi_benef, p_nrfacturi,
    p_nrfacturil_pf, p_nrfacturils_pf, p_val_ls_pf, p_tvaded24, p_tvaded20, p_tvaded19, p_tvaded9,
    p_tvaded5, p_tvadedai24, p_tvadedai20, p_tvadedai19, p_tvadedai9, p_tvadedai5, p_tvacol24,
    p_tvacol20, p_tvacol19, p_tvacol9, p_tvacol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag,
    p_pret_vanzare, p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiipe,
    p_achizitiicr, p_achizitiicb, p_achizitiici, p_achizitiia, p_achizitiib24, p_achizitiib20,
    p_achizitiib19, p_achizitiib9, p_achizitiib5, p_achizitiis24, p_achizitiis20, p_achizitiis19,
    p_achizitiis9, p_achizitiis5, p_importb, p_acinecorp, p_livraribi, p_bun24, p_bun20, p_bun19,
    p_bun9, p_bun5, p_valoarescutit, p_bunti, p_prest24, p_prest20, p_prest19, p_prest9, p_prest5,
    p_prestscutit, p_lintra, p_prestintra, p_export, p_livinecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_rezumat1(
  OUT message varchar, OUT level integer, p_tip_partener varchar, p_cota varchar,
  p_facturil varchar, p_bazal varchar, p_tval varchar, p_facturils varchar, p_bazals varchar,
  p_facturia varchar, p_bazaa varchar, p_tvaa varchar, p_facturiai varchar, p_bazaai varchar,
  p_tvaai varchar, p_facturias varchar, p_bazaas varchar, p_facturiv varchar, p_bazav varchar,
  p_facturic varchar, p_bazac varchar, p_tvac varchar, p_facturin varchar, p_document_n varchar,
  p_bazan varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.rezumat1 (
    declaratie394_id, tip_partener, cota, facturil, bazal, tval, facturils, bazals, facturia, bazaa,
    tvaa, facturiai, bazaai, tvaai, facturias, bazaas, facturiv, bazav, facturic, bazac, tvac,
    facturin, document_n, bazan)
  VALUES (
    currval('d394_loader_v2.declaratie_seq'), p_tip_partener, p_cota, p_facturil, p_bazal, p_tval,
    p_facturils, p_bazals, p_facturia, p_bazaa, p_tvaa, p_facturiai, p_bazaai, p_tvaai, p_facturias,
    p_bazaas, p_facturiv, p_bazav, p_facturic, p_bazac, p_tvac, p_facturin, p_document_n, p_bazan);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.test_op1(
  OUT message varchar, OUT level integer, p_tip varchar, p_tip_partener varchar, p_cota varchar,
  p_cuip varchar, p_denp varchar, p_tarap varchar, p_locp varchar, p_judp varchar, p_strp varchar,
  p_nrp varchar, p_blp varchar, p_app varchar, p_detp varchar, p_tip_document varchar,
  p_nrfact varchar, p_baza varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.op1 (
    declaratie394_id, tip, tip_partener, cota, cuip, denp, tarap, locp, judp, strp, nrp, blp, app,
    detp, tip_document, nrfact, baza, tva)
  VALUES (
    currval('d394_loader_v2.declaratie_seq'), p_tip, p_tip_partener, p_cota, p_cuip, p_denp,
    p_tarap, p_locp, p_judp, p_strp, p_nrp, p_blp, p_app, p_detp, p_tip_document, p_nrfact, p_baza,
    p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.end_declaratie(OUT message varchar, OUT level integer, p_outcome integer)
LANGUAGE plpgsql AS $$
BEGIN
  UPDATE d394_loader_v2.declaratie394 SET outcome = p_outcome WHERE id = NULLIF(current_setting('d394_loader_v2.declaratie_id', true), '')::integer;
  PERFORM set_config('d394_loader_v2.declaratie_id', '', false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_declaratie394_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_luna varchar, p_an varchar,
  p_tip_d394 varchar, p_sistemtva varchar, p_op_efectuate varchar, p_cui varchar, p_caen varchar,
  p_den varchar, p_adresa varchar, p_telefon varchar, p_fax varchar, p_mail varchar,
  p_totalplata_a varchar, p_cifr varchar, p_denr varchar, p_functie_reprez varchar,
  p_adresar varchar, p_telefonr varchar, p_faxr varchar, p_mailr varchar, p_tip_intocmit varchar,
  p_den_intocmit varchar, p_cif_intocmit varchar, p_calitate_intocmit varchar,
  p_functie_intocmit varchar, p_optiune varchar, p_schimb_optiune varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.declaratie394_con2 (
    dec_id, luna, an, tip_d394, sistemtva, op_efectuate, cui, caen, den, adresa, telefon, fax, mail,
    totalplata_a, cifr, denr, functie_reprez, adresar, telefonr, faxr, mailr, tip_intocmit,
    den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune)
  VALUES (
    p_dec_id, p_luna, p_an, p_tip_d394, p_sistemtva, p_op_efectuate, p_cui, p_caen, p_den, p_adresa,
    p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr, p_functie_reprez, p_adresar,
    p_telefonr, p_faxr, p_mailr, p_tip_intocmit, p_den_intocmit, p_cif_intocmit,
    p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_informatii_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_nrcui1 varchar, p_nrcui2 varchar,
  p_nrcui3 varchar, p_nrcui4 varchar, p_nr_bf_i1 varchar, p_incasari_i1 varchar,
  p_incasari_i2 varchar, p_nrfacturi_terti varchar, p_nrfacturi_benef varchar, p_nrfacturi varchar,
  p_nrfacturil_pf varchar, p_nrfacturils_pf varchar, p_val_ls_pf varchar, p_tvaded24 varchar,
  p_tvaded20 varchar, p_tvaded19 varchar, p_tvaded9 varchar, p_tvaded5 varchar,
  p_tvadedai24 varchar, p_tvadedai20 varchar, p_tvadedai19 varchar, p_tvadedai9 varchar,
  p_tvadedai5 varchar, p_tvacol24 varchar, p_tvacol20 varchar, p_tvacol19 varchar,
  p_tvacol9 varchar, p_tvacol5 varchar, p_incasari_ag varchar, p_costuri_ag varchar,
  p_marja_ag varchar, p_tva_ag varchar, p_pret_vanzare varchar, p_pret_cumparare varchar,
  p_marja_antic varchar, p_tva_antic varchar, p_solicit varchar, p_achizitiipe varchar,
  p_achizitiicr varchar, p_achizitiicb varchar, p_achizitiici varchar, p_achizitiia varchar,
  p_achizitiib24 varchar, p_achizitiib20 varchar, p_achizitiib19 varchar, p_achizitiib9 varchar,
  p_achizitiib5 varchar, p_achizitiis24 varchar, p_achizitiis20 varchar, p_achizitiis19 varchar,
  p_achizitiis9 varchar, p_achizitiis5 varchar, p_importb varchar, p_acinecorp varchar,
  p_livraribi varchar, p_bun24 varchar, p_bun20 varchar, p_bun19 varchar, p_bun9 varchar,
  p_bun5 varchar, p_valoarescutit varchar, p_bunti varchar, p_prest24 varchar, p_prest20 varchar,
  p_prest19 varchar, p_prest9 varchar, p_prest5 varchar, p_prestscutit varchar, p_lintra varchar,
  p_prestintra varchar, p_export varchar, p_livinecorp varchar, p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.informatii_con2 (
    dec_id, nrcui1, nrcui2, nrcui3, nrcui4, nr_bf_i1, incasari_i1, incasari_i2, nrfacturi_terti,
    nrfacturi_benef, nrfacturi, nrfacturil_pf, nrfacturils_pf, val_ls_pf, tvaded24, tvaded20,
    tvaded19, tvaded9, tvaded5, tvadedai24, tvadedai20, tvadedai19, tvadedai9, tvadedai5, tvacol24,
    tvacol20, tvacol19, tvacol9, tvacol5, incasari_ag, costuri_ag, marja_ag, tva_ag, pret_vanzare,
    pret_cumparare, marja_antic, tva_antic, solicit, achizitiipe, achizitiicr, achizitiicb,
    achizitiici, achizitiia, achizitiib24, achizitiib20, achizitiib19, achizitiib9, achizitiib5,
    achizitiis24, achizitiis20, achizitiis19, achizitiis9, achizitiis5, importb, acinecorp,
    livraribi, bun24, bun20, bun19, bun9, bun5, valoarescutit, bunti, prest24, prest20, prest19,
    prest9, prest5, prestscutit, lintra, prestintra, export, livinecorp, efectuat)
  VALUES (
    p_dec_id, p_nrcui1, p_nrcui2, p_nrcui3, p_nrcui4, p_nr_bf_i1, p_incasari_i1, p_incasari_i2,
    p_nrfacturi_terti, p_nrfacturi_benef, p_nrfacturi, p_nrfacturil_pf, p_nrfacturils_pf,
    p_val_ls_pf, p_tvaded24, p_tvaded20, p_tvaded19, p_tvaded9, p_tvaded5, p_tvadedai24,
    p_tvadedai20, p_tvadedai19, p_tvadedai9, p_tvadedai5, p_tvacol24, p_tvacol20, p_tvacol19,
    p_tvacol9, p_tvacol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag, p_pret_vanzare,
    p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiipe, p_achizitiicr,
    p_achizitiicb, p_achizitiici, p_achizitiia, p_achizitiib24, p_achizitiib20, p_achizitiib19,
    p_achizitiib9, p_achizitiib5, p_achizitiis24, p_achizitiis20, p_achizitiis19, p_achizitiis9,
    p_achizitiis5, p_importb, p_acinecorp, p_livraribi, p_bun24, p_bun20, p_bun19, p_bun9, p_bun5,
    p_valoarescutit, p_bunti, p_prest24, p_prest20, p_prest19, p_prest9, p_prest5, p_prestscutit,
    p_lintra, p_prestintra, p_export, p_livinecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_rezumat1_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_partener varchar, p_cota varchar,
  p_facturil varchar, p_bazal varchar, p_tval varchar, p_facturils varchar, p_bazals varchar,
  p_facturia varchar, p_bazaa varchar, p_tvaa varchar, p_facturiai varchar, p_bazaai varchar,
  p_tvaai varchar, p_facturias varchar, p_bazaas varchar, p_facturiv varchar, p_bazav varchar,
  p_facturic varchar, p_bazac varchar, p_tvac varchar, p_facturin varchar, p_document_n varchar,
  p_bazan varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.rezumat1_con2 (
    dec_id, tip_partener, cota, facturil, bazal, tval, facturils, bazals, facturia, bazaa, tvaa,
    facturiai, bazaai, tvaai, facturias, bazaas, facturiv, bazav, facturic, bazac, tvac, facturin,
    document_n, bazan)
  VALUES (
    p_dec_id, p_tip_partener, p_cota, p_facturil, p_bazal, p_tval, p_facturils, p_bazals,
    p_facturia, p_bazaa, p_tvaa, p_facturiai, p_bazaai, p_tvaai, p_facturias, p_bazaas, p_facturiv,
    p_bazav, p_facturic, p_bazac, p_tvac, p_facturin, p_document_n, p_bazan);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_detaliu_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_bun varchar, p_nrlivv varchar,
  p_bazalivv varchar, p_nrachizc varchar, p_bazaachizc varchar, p_tvaachizc varchar, p_nrn varchar,
  p_valn varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.detaliu_con2 (
    dec_id, rezumat1_con2_id, bun, nrlivv, bazalivv, nrachizc, bazaachizc, tvaachizc, nrn, valn)
  VALUES (
    p_dec_id, currval('d394_loader_v2.rezumat1_con2_id_seq'), p_bun, p_nrlivv, p_bazalivv,
    p_nrachizc, p_bazaachizc, p_tvaachizc, p_nrn, p_valn);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_rezumat2_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_cota varchar, p_bazafslcod varchar,
  p_tvafslcod varchar, p_bazafsl varchar, p_tvafsl varchar, p_bazafsa varchar, p_tvafsa varchar,
  p_bazafsai varchar, p_tvafsai varchar, p_bazabfai varchar, p_tvabfai varchar,
  p_nrfacturil varchar, p_bazal varchar, p_tval varchar, p_nrfacturia varchar, p_bazaa varchar,
  p_tvaa varchar, p_nrfacturiai varchar, p_bazaai varchar, p_tvaai varchar,
  p_baza_incasari_i1 varchar, p_tva_incasari_i1 varchar, p_baza_incasari_i2 varchar,
  p_tva_incasari_i2 varchar, p_bazal_pf varchar, p_tval_pf varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.rezumat2_con2 (
    dec_id, cota, bazafslcod, tvafslcod, bazafsl, tvafsl, bazafsa, tvafsa, bazafsai, tvafsai,
    bazabfai, tvabfai, nrfacturil, bazal, tval, nrfacturia, bazaa, tvaa, nrfacturiai, bazaai, tvaai,
    baza_incasari_i1, tva_incasari_i1, baza_incasari_i2, tva_incasari_i2, bazal_pf, tval_pf)
  VALUES (
    p_dec_id, p_cota, p_bazafslcod, p_tvafslcod, p_bazafsl, p_tvafsl, p_bazafsa, p_tvafsa,
    p_bazafsai, p_tvafsai, p_bazabfai, p_tvabfai, p_nrfacturil, p_bazal, p_tval, p_nrfacturia,
    p_bazaa, p_tvaa, p_nrfacturiai, p_bazaai, p_tvaai, p_baza_incasari_i1, p_tva_incasari_i1,
    p_baza_incasari_i2, p_tva_incasari_i2, p_bazal_pf, p_tval_pf);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_serie_facturi_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip varchar, p_seriei varchar,
  p_nri varchar, p_nrf varchar, p_den varchar, p_cui varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.serie_facturi_con2 (
    dec_id, tip, seriei, nri, nrf, den, cui)
  VALUES (
    p_dec_id, p_tip, p_seriei, p_nri, p_nrf, p_den, p_cui);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_lista_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_caen varchar, p_cota varchar,
  p_operat varchar, p_valoare varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.lista_con2 (
    dec_id, caen, cota, operat, valoare, tva)
  VALUES (
    p_dec_id, p_caen, p_cota, p_operat, p_valoare, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_facturi_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_factura varchar, p_serie varchar,
  p_nr varchar, p_baza24 varchar, p_baza20 varchar, p_baza19 varchar, p_baza9 varchar,
  p_baza5 varchar, p_tva5 varchar, p_tva9 varchar, p_tva19 varchar, p_tva20 varchar, p_tva24 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.facturi_con2 (
    dec_id, tip_factura, serie, nr, baza24, baza20, baza19, baza9, baza5, tva5, tva9, tva19, tva20,
    tva24)
  VALUES (
    p_dec_id, p_tip_factura, p_serie, p_nr, p_baza24, p_baza20, p_baza19, p_baza9, p_baza5, p_tva5,
    p_tva9, p_tva19, p_tva20, p_tva24);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_op1_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip varchar, p_tip_partener varchar,
  p_cota varchar, p_cuip varchar, p_denp varchar, p_tarap varchar, p_locp varchar, p_judp varchar,
  p_strp varchar, p_nrp varchar, p_blp varchar, p_app varchar, p_detp varchar,
  p_tip_document varchar, p_nrfact varchar, p_baza varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.op1_con2 (
    dec_id, tip, tip_partener, cota, cuip, denp, tarap, locp, judp, strp, nrp, blp, app, detp,
    tip_document, nrfact, baza, tva)
  VALUES (
    p_dec_id, p_tip, p_tip_partener, p_cota, p_cuip, p_denp, p_tarap, p_locp, p_judp, p_strp, p_nrp,
    p_blp, p_app, p_detp, p_tip_document, p_nrfact, p_baza, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_op11_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_nrfactpr varchar, p_codpr varchar,
  p_bazapr varchar, p_tvapr varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.op11_con2 (
    dec_id, op1_con2_id, nrfactpr, codpr, bazapr, tvapr)
  VALUES (
    p_dec_id, currval('d394_loader_v2.op1_con2_id_seq'), p_nrfactpr, p_codpr, p_bazapr, p_tvapr);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.insert_op2_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_op2 varchar, p_luna varchar,
  p_nramef varchar, p_nrbf varchar, p_total varchar, p_baza20 varchar, p_baza9 varchar,
  p_baza5 varchar, p_tva20 varchar, p_tva9 varchar, p_tva5 varchar, p_baza19 varchar,
  p_tva19 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v2.op2_con2 (
    dec_id, tip_op2, luna, nramef, nrbf, total, baza20, baza9, baza5, tva20, tva9, tva5, baza19,
    tva19)
  VALUES (
    p_dec_id, p_tip_op2, p_luna, p_nramef, p_nrbf, p_total, p_baza20, p_baza9, p_baza5, p_tva20,
    p_tva9, p_tva5, p_baza19, p_tva19);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v2.validari_finale_con2(OUT message varchar, OUT level integer, p_dec_id integer)
LANGUAGE plpgsql AS $$
BEGIN
  IF EXISTS (SELECT 1 FROM d394_loader_v2.declaratie394_con2 WHERE dec_id = p_dec_id) THEN
    message := '';
    level := 0;
  ELSE
    message := 'declaratia ' || p_dec_id || ' nu are antet (declaratie394_con2)';
    level := 2;
  END IF;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

-- ===================================================================================
-- d394_loader_v3 (package v3)
-- ===================================================================================

DROP SCHEMA IF EXISTS d394_loader_v3 CASCADE;
CREATE SCHEMA d394_loader_v3;

CREATE SEQUENCE d394_loader_v3.declaratie_seq;

CREATE TABLE d394_loader_v3.declaratie394 (
  id integer PRIMARY KEY, luna varchar, an varchar, tip_d394 varchar, sistemtva varchar,
  op_efectuate varchar, cui varchar, caen varchar, den varchar, adresa varchar, telefon varchar,
  fax varchar, mail varchar, totalplata_a varchar, cifr varchar, denr varchar,
  functie_reprez varchar, adresar varchar, telefonr varchar, faxr varchar, mailr varchar,
  tip_intocmit varchar, den_intocmit varchar, cif_intocmit varchar, calitate_intocmit varchar,
  functie_intocmit varchar, optiune varchar, schimb_optiune varchar, prsafiliat varchar, outcome integer
);

CREATE TABLE d394_loader_v3.informatii (
  declaratie394_id integer, nrcui1 varchar, nrcui2 varchar, nrcui3 varchar, nrcui4 varchar,
  nr_bf_i1 varchar, incasari_i1 varchar, incasari_i2 varchar, nrfacturi_terti varchar,
  nrfacturi_benef varchar, nrfacturi varchar, nrfacturil_pf varchar, nrfacturils_pf varchar,
  val_ls_pf varchar, tvaded24 varchar, tvaded20 varchar, tvaded19 varchar, tvaded9 varchar,
  tvaded5 varchar, tvadedai24 varchar, tvadedai20 varchar, tvadedai19 varchar, tvadedai9 varchar,
  tvadedai5 varchar, tvacol24 varchar, tvacol20 varchar, tvacol19 varchar, tvacol9 varchar,
  tvacol5 varchar, incasari_ag varchar, costuri_ag varchar, marja_ag varchar, tva_ag varchar,
  pret_vanzare varchar, pret_cumparare varchar, marja_antic varchar, tva_antic varchar,
  solicit varchar, achizitiipe varchar, achizitiicr varchar, achizitiicb varchar,
  achizitiici varchar, achizitiia varchar, achizitiib24 varchar, achizitiib20 varchar,
  achizitiib19 varchar, achizitiib9 varchar, achizitiib5 varchar, achizitiis24 varchar,
  achizitiis20 varchar, achizitiis19 varchar, achizitiis9 varchar, achizitiis5 varchar,
  importb varchar, acinecorp varchar, livraribi varchar, bun24 varchar, bun20 varchar,
  bun19 varchar, bun9 varchar, bun5 varchar, valoarescutit varchar, bunti varchar, prest24 varchar,
  prest20 varchar, prest19 varchar, prest9 varchar, prest5 varchar, prestscutit varchar,
  lintra varchar, prestintra varchar, export varchar, livinecorp varchar, efectuat varchar
);

CREATE TABLE d394_loader_v3.rezumat1 (
  declaratie394_id integer, tip_partener varchar, cota varchar, facturil varchar, bazal varchar,
  tval varchar, facturils varchar, bazals varchar, facturia varchar, bazaa varchar, tvaa varchar,
  facturiai varchar, bazaai varchar, tvaai varchar, facturias varchar, bazaas varchar,
  facturiv varchar, bazav varchar, facturic varchar, bazac varchar, tvac varchar, facturin varchar,
  document_n varchar, bazan varchar
);

CREATE TABLE d394_loader_v3.op1 (
  declaratie394_id integer, tip varchar, tip_partener varchar, cota varchar, cuip varchar,
  denp varchar, tarap varchar, locp varchar, judp varchar, strp varchar, nrp varchar, blp varchar,
  app varchar, detp varchar, tip_document varchar, nrfact varchar, baza varchar, tva varchar
);

CREATE TABLE d394_loader_v3.declaratie394_con2 (
  dec_id integer, luna varchar, an varchar, tip_d394 varchar, sistemtva varchar,
  op_efectuate varchar, cui varchar, caen varchar, den varchar, adresa varchar, telefon varchar,
  fax varchar, mail varchar, totalplata_a varchar, cifr varchar, denr varchar,
  functie_reprez varchar, adresar varchar, telefonr varchar, faxr varchar, mailr varchar,
  tip_intocmit varchar, den_intocmit varchar, cif_intocmit varchar, calitate_intocmit varchar,
  functie_intocmit varchar, optiune varchar, schimb_optiune varchar, prsafiliat varchar
);

CREATE TABLE d394_loader_v3.informatii_con2 (
  dec_id integer, nrcui1 varchar, nrcui2 varchar, nrcui3 varchar, nrcui4 varchar, nr_bf_i1 varchar,
  incasari_i1 varchar, incasari_i2 varchar, nrfacturi_terti varchar, nrfacturi_benef varchar,
  nrfacturi varchar, nrfacturil_pf varchar, nrfacturils_pf varchar, val_ls_pf varchar,
  tvaded24 varchar, tvaded20 varchar, tvaded19 varchar, tvaded9 varchar, tvaded5 varchar,
  tvadedai24 varchar, tvadedai20 varchar, tvadedai19 varchar, tvadedai9 varchar, tvadedai5 varchar,
  tvacol24 varchar, tvacol20 varchar, tvacol19 varchar, tvacol9 varchar, tvacol5 varchar,
  incasari_ag varchar, costuri_ag varchar, marja_ag varchar, tva_ag varchar, pret_vanzare varchar,
  pret_cumparare varchar, marja_antic varchar, tva_antic varchar, solicit varchar,
  achizitiipe varchar, achizitiicr varchar, achizitiicb varchar, achizitiici varchar,
  achizitiia varchar, achizitiib24 varchar, achizitiib20 varchar, achizitiib19 varchar,
  achizitiib9 varchar, achizitiib5 varchar, achizitiis24 varchar, achizitiis20 varchar,
  achizitiis19 varchar, achizitiis9 varchar, achizitiis5 varchar, importb varchar,
  acinecorp varchar, livraribi varchar, bun24 varchar, bun20 varchar, bun19 varchar, bun9 varchar,
  bun5 varchar, valoarescutit varchar, bunti varchar, prest24 varchar, prest20 varchar,
  prest19 varchar, prest9 varchar, prest5 varchar, prestscutit varchar, lintra varchar,
  prestintra varchar, export varchar, livinecorp varchar, efectuat varchar
);

CREATE TABLE d394_loader_v3.rezumat1_con2 (
  id serial PRIMARY KEY, dec_id integer, tip_partener varchar, cota varchar, facturil varchar,
  bazal varchar, tval varchar, facturils varchar, bazals varchar, facturia varchar, bazaa varchar,
  tvaa varchar, facturiai varchar, bazaai varchar, tvaai varchar, facturias varchar, bazaas varchar,
  facturiv varchar, bazav varchar, facturic varchar, bazac varchar, tvac varchar, facturin varchar,
  document_n varchar, bazan varchar
);

CREATE TABLE d394_loader_v3.detaliu_con2 (
  dec_id integer, rezumat1_con2_id integer, bun varchar, nrlivv varchar, bazalivv varchar,
  nrachizc varchar, bazaachizc varchar, tvaachizc varchar, nrn varchar, valn varchar
);

CREATE TABLE d394_loader_v3.rezumat2_con2 (
  dec_id integer, cota varchar, bazafslcod varchar, tvafslcod varchar, bazafsl varchar,
  tvafsl varchar, bazafsa varchar, tvafsa varchar, bazafsai varchar, tvafsai varchar,
  bazabfai varchar, tvabfai varchar, nrfacturil varchar, bazal varchar, tval varchar,
  nrfacturia varchar, bazaa varchar, tvaa varchar, nrfacturiai varchar, bazaai varchar,
  tvaai varchar, baza_incasari_i1 varchar, tva_incasari_i1 varchar, baza_incasari_i2 varchar,
  tva_incasari_i2 varchar, bazal_pf varchar, tval_pf varchar
);

CREATE TABLE d394_loader_v3.serie_facturi_con2 (
  dec_id integer, tip varchar, seriei varchar, nri varchar, nrf varchar, den varchar, cui varchar
);

CREATE TABLE d394_loader_v3.lista_con2 (
  dec_id integer, caen varchar, cota varchar, operat varchar, valoare varchar, tva varchar
);

CREATE TABLE d394_loader_v3.facturi_con2 (
  dec_id integer, tip_factura varchar, serie varchar, nr varchar, baza24 varchar, baza20 varchar,
  baza19 varchar, baza9 varchar, baza5 varchar, tva5 varchar, tva9 varchar, tva19 varchar,
  tva20 varchar, tva24 varchar
);

CREATE TABLE d394_loader_v3.op1_con2 (
  id serial PRIMARY KEY, dec_id integer, tip varchar, tip_partener varchar, cota varchar,
  cuip varchar, denp varchar, tarap varchar, locp varchar, judp varchar, strp varchar, nrp varchar,
  blp varchar, app varchar, detp varchar, tip_document varchar, nrfact varchar, baza varchar,
  tva varchar
);

CREATE TABLE d394_loader_v3.op11_con2 (
  dec_id integer, op1_con2_id integer, nrfactpr varchar, codpr varchar, bazapr varchar,
  tvapr varchar
);

CREATE TABLE d394_loader_v3.op2_con2 (
  dec_id integer, tip_op2 varchar, luna varchar, nramef varchar, nrbf varchar, total varchar,
  baza20 varchar, baza9 varchar, baza5 varchar, tva20 varchar, tva9 varchar, tva5 varchar,
  baza19 varchar, tva19 varchar
);

-- The header takes the new declaration id first; the calls without a dec_id link to it
-- through currval. end_declaratie sets the outcome on the header of its own run, kept in
-- setting <schema>.declaratie_id.
CREATE FUNCTION d394_loader_v3.insert_declaratie394(
  OUT message varchar, OUT level integer, p_luna varchar, p_an varchar, p_tip_d394 varchar,
  p_sistemtva varchar, p_op_efectuate varchar, p_cui varchar, p_caen varchar, p_den varchar,
  p_adresa varchar, p_telefon varchar, p_fax varchar, p_mail varchar, p_totalplata_a varchar,
  p_cifr varchar, p_denr varchar, p_functie_reprez varchar, p_adresar varchar, p_telefonr varchar,
  p_faxr varchar, p_mailr varchar, p_tip_intocmit varchar, p_den_intocmit varchar,
  p_cif_intocmit varchar, p_calitate_intocmit varchar, p_functie_intocmit varchar,
  p_optiune varchar, p_schimb_optiune varchar, p_prsafiliat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.declaratie394 (
    id, luna, an, tip_d394, sistemtva, op_efectuate, cui, caen, den, adresa, telefon, fax, mail,
    totalplata_a, cifr, denr, functie_reprez, adresar, telefonr, faxr, mailr, tip_intocmit,
    den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune,
    prsafiliat)
  VALUES (
    nextval('d394_loader_v3.declaratie_seq'), p_luna, p_an, p_tip_d394, p_sistemtva, p_op_efectuate,
    p_cui, p_caen, p_den, p_adresa, p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr,
    p_functie_reprez, p_adresar, p_telefonr, p_faxr, p_mailr, p_tip_intocmit, p_den_intocmit,
    p_cif_intocmit, p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune,
    p_prsafiliat);
  PERFORM set_config('d394_loader_v3.declaratie_id', currval('d394_loader_v3.declaratie_seq')::text, false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_informatii(
  OUT message varchar, OUT level integer, p_nrcui1 varchar, p_nrcui2 varchar, p_nrcui3 varchar,
  p_nrcui4 varchar, p_nr_bf_i1 varchar, p_incasari_i1 varchar, p_incasari_i2 varchar,
  p_nrfacturi_terti varchar, p_nrfacturi_benef varchar, p_nrfacturi varchar,
  p_nrfacturil_pf varchar, p_nrfacturils_pf varchar, p_val_ls_pf varchar, p_tvaded24 varchar,
  p_tvaded20 varchar, p_tvaded19 varchar, p_tvaded9 varchar, p_tvaded5 varchar,
  p_tvadedai24 varchar, p_tvadedai20 varchar, p_tvadedai19 varchar, p_tvadedai9 varchar,
  p_tvadedai5 varchar, p_tvacol24 varchar, p_tvacol20 varchar, p_tvacol19 varchar,
  p_tvacol9 varchar, p_tvacol5 varchar, p_incasari_ag varchar, p_costuri_ag varchar,
  p_marja_ag varchar, p_tva_ag varchar, p_pret_vanzare varchar, p_pret_cumparare varchar,
  p_marja_antic varchar, p_tva_antic varchar, p_solicit varchar, p_achizitiipe varchar,
  p_achizitiicr varchar, p_achizitiicb varchar, p_achizitiici varchar, p_achizitiia varchar,
  p_achizitiib24 varchar, p_achizitiib20 varchar, p_achizitiib19 varchar, p_achizitiib9 varchar,
  p_achizitiib5 varchar, p_achizitiis24 varchar, p_achizitiis20 varchar, p_achizitiis19 varchar,
  p_achizitiis9 varchar, p_achizitiis5 varchar, p_importb varchar, p_acinecorp varchar,
  p_livraribi varchar, p_bun24 varchar, p_bun20 varchar, p_bun19 varchar, p_bun9 varchar,
  p_bun5 varchar, p_valoarescutit varchar, p_bunti varchar, p_prest24 varchar, p_prest20 varchar,
  p_prest19 varchar, p_prest9 varchar, p_prest5 varchar, p_prestscutit varchar, p_lintra varchar,
  p_prestintra varchar, p_export varchar, p_livinecorp varchar, p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.informatii (
    declaratie394_id, nrcui1, nrcui2, nrcui3, nrcui4, nr_bf_i1, incasari_i1, incasari_i2,
    nrfacturi_terti, nrfacturi_benef, nrfacturi, nrfacturil_pf, nrfacturils_pf, val_ls_pf, tvaded24,
    tvaded20, tvaded19, tvaded9, tvaded5, tvadedai24, tvadedai20, tvadedai19, tvadedai9, tvadedai5,
    tvacol24, tvacol20, tvacol19, tvacol9, tvacol5, incasari_ag, costuri_ag, marja_ag, tva_ag,
    pret_vanzare, pret_cumparare, marja_antic, tva_antic, solicit, achizitiipe, achizitiicr,
    achizitiicb, achizitiici, achizitiia, achizitiib24, achizitiib20, achizitiib19, achizitiib9,
    achizitiib5, achizitiis24, achizitiis20, achizitiis19, achizitiis9, achizitiis5, importb,
    acinecorp, livraribi, bun24, bun20, bun19, bun9, bun5, valoarescutit, bunti, prest24, prest20,
    prest19, prest9, prest5, prestscutit, lintra, prestintra, export, livinecorp, efectuat)
  VALUES (
    currval('d394_loader_v3.declaratie_seq'), p_nrcui1, p_nrcui2, p_nrcui3, p_nrcui4, p_nr_bf_i1,
    p_incasari_i1, p_incasari_i2, p_nrfacturi_terti, p_nrfacturi_benef, p_nrfacturi,
    p_nrfacturil_pf, p_nrfacturils_pf, p_val_ls_pf, p_tvaded24, p_tvaded20, p_tvaded19, p_tvaded9,
    p_tvaded5, p_tvadedai24, p_tvadedai20, p_tvadedai19, p_tvadedai9, p_tvadedai5, p_tvacol24,
    p_tvacol20, p_tvacol19, p_tvacol9, p_tvacol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag,
    p_pret_vanzare, p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiipe,
    p_achizitiicr, p_achizitiicb, p_achizitiici, p_achizitiia, p_achizitiib24, p_achizitiib20,
    p_achizitiib19, p_achizitiib9, p_achizitiib5, p_achizitiis24, p_achizitiis20, p_achizitiis19,
    p_achizitiis9, p_achizitiis5, p_importb, p_acinecorp, p_livraribi, p_bun24, p_bun20, p_bun19,
    p_bun9, p_bun5, p_valoarescutit, p_bunti, p_prest24, p_prest20, p_prest19, p_prest9, p_prest5,
    p_prestscutit, p_lintra, p_prestintra, p_export, p_livinecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_rezumat1(
  OUT message varchar, OUT level integer, p_tip_partener varchar, p_cota varchar,
  p_facturil varchar, p_bazal varchar, p_tval varchar, p_facturils varchar, p_bazals varchar,
  p_facturia varchar, p_bazaa varchar, p_tvaa varchar, p_facturiai varchar, p_bazaai varchar,
  p_tvaai varchar, p_facturias varchar, p_bazaas varchar, p_facturiv varchar, p_bazav varchar,
  p_facturic varchar, p_bazac varchar, p_tvac varchar, p_facturin varchar, p_document_n varchar,
  p_bazan varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.rezumat1 (
    declaratie394_id, tip_partener, cota, facturil, bazal, tval, facturils, bazals, facturia, bazaa,
    tvaa, facturiai, bazaai, tvaai, facturias, bazaas, facturiv, bazav, facturic, bazac, tvac,
    facturin, document_n, bazan)
  VALUES (
    currval('d394_loader_v3.declaratie_seq'), p_tip_partener, p_cota, p_facturil, p_bazal, p_tval,
    p_facturils, p_bazals, p_facturia, p_bazaa, p_tvaa, p_facturiai, p_bazaai, p_tvaai, p_facturias,
    p_bazaas, p_facturiv, p_bazav, p_facturic, p_bazac, p_tvac, p_facturin, p_document_n, p_bazan);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.test_op1(
  OUT message varchar, OUT level integer, p_tip varchar, p_tip_partener varchar, p_cota varchar,
  p_cuip varchar, p_denp varchar, p_tarap varchar, p_locp varchar, p_judp varchar, p_strp varchar,
  p_nrp varchar, p_blp varchar, p_app varchar, p_detp varchar, p_tip_document varchar,
  p_nrfact varchar, p_baza varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op1 (
    declaratie394_id, tip, tip_partener, cota, cuip, denp, tarap, locp, judp, strp, nrp, blp, app,
    detp, tip_document, nrfact, baza, tva)
  VALUES (
    currval('d394_loader_v3.declaratie_seq'), p_tip, p_tip_partener, p_cota, p_cuip, p_denp,
    p_tarap, p_locp, p_judp, p_strp, p_nrp, p_blp, p_app, p_detp, p_tip_document, p_nrfact, p_baza,
    p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.end_declaratie(OUT message varchar, OUT level integer, p_outcome integer)
LANGUAGE plpgsql AS $$
BEGIN
  UPDATE d394_loader_v3.declaratie394 SET outcome = p_outcome WHERE id = NULLIF(current_setting('d394_loader_v3.declaratie_id', true), '')::integer;
  PERFORM set_config('d394_loader_v3.declaratie_id', '', false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_declaratie394_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_luna varchar, p_an varchar,
  p_tip_d394 varchar, p_sistemtva varchar, p_op_efectuate varchar, p_cui varchar, p_caen varchar,
  p_den varchar, p_adresa varchar, p_telefon varchar, p_fax varchar, p_mail varchar,
  p_totalplata_a varchar, p_cifr varchar, p_denr varchar, p_functie_reprez varchar,
  p_adresar varchar, p_telefonr varchar, p_faxr varchar, p_mailr varchar, p_tip_intocmit varchar,
  p_den_intocmit varchar, p_cif_intocmit varchar, p_calitate_intocmit varchar,
  p_functie_intocmit varchar, p_optiune varchar, p_schimb_optiune varchar, p_prsafiliat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.declaratie394_con2 (
    dec_id, luna, an, tip_d394, sistemtva, op_efectuate, cui, caen, den, adresa, telefon, fax, mail,
    totalplata_a, cifr, denr, functie_reprez, adresar, telefonr, faxr, mailr, tip_intocmit,
    den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune,
    prsafiliat)
  VALUES (
    p_dec_id, p_luna, p_an, p_tip_d394, p_sistemtva, p_op_efectuate, p_cui, p_caen, p_den, p_adresa,
    p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr, p_functie_reprez, p_adresar,
    p_telefonr, p_faxr, p_mailr, p_tip_intocmit, p_den_intocmit, p_cif_intocmit,
    p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune, p_prsafiliat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_informatii_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_nrcui1 varchar, p_nrcui2 varchar,
  p_nrcui3 varchar, p_nrcui4 varchar, p_nr_bf_i1 varchar, p_incasari_i1 varchar,
  p_incasari_i2 varchar, p_nrfacturi_terti varchar, p_nrfacturi_benef varchar, p_nrfacturi varchar,
  p_nrfacturil_pf varchar, p_nrfacturils_pf varchar, p_val_ls_pf varchar, p_tvaded24 varchar,
  p_tvaded20 varchar, p_tvaded19 varchar, p_tvaded9 varchar, p_tvaded5 varchar,
  p_tvadedai24 varchar, p_tvadedai20 varchar, p_tvadedai19 varchar, p_tvadedai9 varchar,
  p_tvadedai5 varchar, p_tvacol24 varchar, p_tvacol20 varchar, p_tvacol19 varchar,
  p_tvacol9 varchar, p_tvacol5 varchar, p_incasari_ag varchar, p_costuri_ag varchar,
  p_marja_ag varchar, p_tva_ag varchar, p_pret_vanzare varchar, p_pret_cumparare varchar,
  p_marja_antic varchar, p_tva_antic varchar, p_solicit varchar, p_achizitiipe varchar,
  p_achizitiicr varchar, p_achizitiicb varchar, p_achizitiici varchar, p_achizitiia varchar,
  p_achizitiib24 varchar, p_achizitiib20 varchar, p_achizitiib19 varchar, p_achizitiib9 varchar,
  p_achizitiib5 varchar, p_achizitiis24 varchar, p_achizitiis20 varchar, p_achizitiis19 varchar,
  p_achizitiis9 varchar, p_achizitiis5 varchar, p_importb varchar, p_acinecorp varchar,
  p_livraribi varchar, p_bun24 varchar, p_bun20 varchar, p_bun19 varchar, p_bun9 varchar,
  p_bun5 varchar, p_valoarescutit varchar, p_bunti varchar, p_prest24 varchar, p_prest20 varchar,
  p_prest19 varchar, p_prest9 varchar, p_prest5 varchar, p_prestscutit varchar, p_lintra varchar,
  p_prestintra varchar, p_export varchar, p_livinecorp varchar, p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.informatii_con2 (
    dec_id, nrcui1, nrcui2, nrcui3, nrcui4, nr_bf_i1, incasari_i1, incasari_i2, nrfacturi_terti,
    nrfacturi_benef, nrfacturi, nrfacturil_pf, nrfacturils_pf, val_ls_pf, tvaded24, tvaded20,
    tvaded19, tvaded9, tvaded5, tvadedai24, tvadedai20, tvadedai19, tvadedai9, tvadedai5, tvacol24,
    tvacol20, tvacol19, tvacol9, tvacol5, incasari_ag, costuri_ag, marja_ag, tva_ag, pret_vanzare,
    pret_cumparare, marja_antic, tva_antic, solicit, achizitiipe, achizitiicr, achizitiicb,
    achizitiici, achizitiia, achizitiib24, achizitiib20, achizitiib19, achizitiib9, achizitiib5,
    achizitiis24, achizitiis20, achizitiis19, achizitiis9, achizitiis5, importb, acinecorp,
    livraribi, bun24, bun20, bun19, bun9, bun5, valoarescutit, bunti, prest24, prest20, prest19,
    prest9, prest5, prestscutit, lintra, prestintra, export, livinecorp, efectuat)
  VALUES (
    p_dec_id, p_nrcui1, p_nrcui2, p_nrcui3, p_nrcui4, p_nr_bf_i1, p_incasari_i1, p_incasari_i2,
    p_nrfacturi_terti, p_nrfacturi_benef, p_nrfacturi, p_nrfacturil_pf, p_nrfacturils_pf,
    p_val_ls_pf, p_tvaded24, p_tvaded20, p_tvaded19, p_tvaded9, p_tvaded5, p_tvadedai24,
    p_tvadedai20, p_tvadedai19, p_tvadedai9, p_tvadedai5, p_tvacol24, p_tvacol20, p_tvacol19,
    p_tvacol9, p_tvacol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag, p_pret_vanzare,
    p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiipe, p_achizitiicr,
    p_achizitiicb, p_achizitiici, p_achizitiia, p_achizitiib24, p_achizitiib20, p_achizitiib19,
    p_achizitiib9, p_achizitiib5, p_achizitiis24, p_achizitiis20, p_achizitiis19, p_achizitiis9,
    p_achizitiis5, p_importb, p_acinecorp, p_livraribi, p_bun24, p_bun20, p_bun19, p_bun9, p_bun5,
    p_valoarescutit, p_bunti, p_prest24, p_prest20, p_prest19, p_prest9, p_prest5, p_prestscutit,
    p_lintra, p_prestintra, p_export, p_livinecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_rezumat1_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_partener varchar, p_cota varchar,
  p_facturil varchar, p_bazal varchar, p_tval varchar, p_facturils varchar, p_bazals varchar,
  p_facturia varchar, p_bazaa varchar, p_tvaa varchar, p_facturiai varchar, p_bazaai varchar,
  p_tvaai varchar, p_facturias varchar, p_bazaas varchar, p_facturiv varchar, p_bazav varchar,
  p_facturic varchar, p_bazac varchar, p_tvac varchar, p_facturin varchar, p_document_n varchar,
  p_bazan varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.rezumat1_con2 (
    dec_id, tip_partener, cota, facturil, bazal, tval, facturils, bazals, facturia, bazaa, tvaa,
    facturiai, bazaai, tvaai, facturias, bazaas, facturiv, bazav, facturic, bazac, tvac, facturin,
    document_n, bazan)
  VALUES (
    p_dec_id, p_tip_partener, p_cota, p_facturil, p_bazal, p_tval, p_facturils, p_bazals,
    p_facturia, p_bazaa, p_tvaa, p_facturiai, p_bazaai, p_tvaai, p_facturias, p_bazaas, p_facturiv,
    p_bazav, p_facturic, p_bazac, p_tvac, p_facturin, p_document_n, p_bazan);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_detaliu_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_bun varchar, p_nrlivv varchar,
  p_bazalivv varchar, p_nrachizc varchar, p_bazaachizc varchar, p_tvaachizc varchar, p_nrn varchar,
  p_valn varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.detaliu_con2 (
    dec_id, rezumat1_con2_id, bun, nrlivv, bazalivv, nrachizc, bazaachizc, tvaachizc, nrn, valn)
  VALUES (
    p_dec_id, currval('d394_loader_v3.rezumat1_con2_id_seq'), p_bun, p_nrlivv, p_bazalivv,
    p_nrachizc, p_bazaachizc, p_tvaachizc, p_nrn, p_valn);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_rezumat2_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_cota varchar, p_bazafslcod varchar,
  p_tvafslcod varchar, p_bazafsl varchar, p_tvafsl varchar, p_bazafsa varchar, p_tvafsa varchar,
  p_bazafsai varchar, p_tvafsai varchar, p_bazabfai varchar, p_tvabfai varchar,
  p_nrfacturil varchar, p_bazal varchar, p_tval varchar, p_nrfacturia varchar, p_bazaa varchar,
  p_tvaa varchar, p_nrfacturiai varchar, p_bazaai varchar, p_tvaai varchar,
  p_baza_incasari_i1 varchar, p_tva_incasari_i1 varchar, p_baza_incasari_i2 varchar,
  p_tva_incasari_i2 varchar, p_bazal_pf varchar, p_tval_pf varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.rezumat2_con2 (
    dec_id, cota, bazafslcod, tvafslcod, bazafsl, tvafsl, bazafsa, tvafsa, bazafsai, tvafsai,
    bazabfai, tvabfai, nrfacturil, bazal, tval, nrfacturia, bazaa, tvaa, nrfacturiai, bazaai, tvaai,
    baza_incasari_i1, tva_incasari_i1, baza_incasari_i2, tva_incasari_i2, bazal_pf, tval_pf)
  VALUES (
    p_dec_id, p_cota, p_bazafslcod, p_tvafslcod, p_bazafsl, p_tvafsl, p_bazafsa, p_tvafsa,
    p_bazafsai, p_tvafsai, p_bazabfai, p_tvabfai, p_nrfacturil, p_bazal, p_tval, p_nrfacturia,
    p_bazaa, p_tvaa, p_nrfacturiai, p_bazaai, p_tvaai, p_baza_incasari_i1, p_tva_incasari_i1,
    p_baza_incasari_i2, p_tva_incasari_i2, p_bazal_pf, p_tval_pf);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_serie_facturi_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip varchar, p_seriei varchar,
  p_nri varchar, p_nrf varchar, p_den varchar, p_cui varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.serie_facturi_con2 (
    dec_id, tip, seriei, nri, nrf, den, cui)
  VALUES (
    p_dec_id, p_tip, p_seriei, p_nri, p_nrf, p_den, p_cui);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_lista_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_caen varchar, p_cota varchar,
  p_operat varchar, p_valoare varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.lista_con2 (
    dec_id, caen, cota, operat, valoare, tva)
  VALUES (
    p_dec_id, p_caen, p_cota, p_operat, p_valoare, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_facturi_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_factura varchar, p_serie varchar,
  p_nr varchar, p_baza24 varchar, p_baza20 varchar, p_baza19 varchar, p_baza9 varchar,
  p_baza5 varchar, p_tva5 varchar, p_tva9 varchar, p_tva19 varchar, p_tva20 varchar, p_tva24 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.facturi_con2 (
    dec_id, tip_factura, serie, nr, baza24, baza20, baza19, baza9, baza5, tva5, tva9, tva19, tva20,
    tva24)
  VALUES (
    p_dec_id, p_tip_factura, p_serie, p_nr, p_baza24, p_baza20, p_baza19, p_baza9, p_baza5, p_tva5,
    p_tva9, p_tva19, p_tva20, p_tva24);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_op1_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip varchar, p_tip_partener varchar,
  p_cota varchar, p_cuip varchar, p_denp varchar, p_tarap varchar, p_locp varchar, p_judp varchar,
  p_strp varchar, p_nrp varchar, p_blp varchar, p_app varchar, p_detp varchar,
  p_tip_document varchar, p_nrfact varchar, p_baza varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op1_con2 (
    dec_id, tip, tip_partener, cota, cuip, denp, tarap, locp, judp, strp, nrp, blp, app, detp,
    tip_document, nrfact, baza, tva)
  VALUES (
    p_dec_id, p_tip, p_tip_partener, p_cota, p_cuip, p_denp, p_tarap, p_locp, p_judp, p_strp, p_nrp,
    p_blp, p_app, p_detp, p_tip_document, p_nrfact, p_baza, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_op11_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_nrfactpr varchar, p_codpr varchar,
  p_bazapr varchar, p_tvapr varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op11_con2 (
    dec_id, op1_con2_id, nrfactpr, codpr, bazapr, tvapr)
  VALUES (
    p_dec_id, currval('d394_loader_v3.op1_con2_id_seq'), p_nrfactpr, p_codpr, p_bazapr, p_tvapr);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.insert_op2_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_op2 varchar, p_luna varchar,
  p_nramef varchar, p_nrbf varchar, p_total varchar, p_baza20 varchar, p_baza9 varchar,
  p_baza5 varchar, p_tva20 varchar, p_tva9 varchar, p_tva5 varchar, p_baza19 varchar,
  p_tva19 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op2_con2 (
    dec_id, tip_op2, luna, nramef, nrbf, total, baza20, baza9, baza5, tva20, tva9, tva5, baza19,
    tva19)
  VALUES (
    p_dec_id, p_tip_op2, p_luna, p_nramef, p_nrbf, p_total, p_baza20, p_baza9, p_baza5, p_tva20,
    p_tva9, p_tva5, p_baza19, p_tva19);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v3.validari_finale_con2(OUT message varchar, OUT level integer, p_dec_id integer)
LANGUAGE plpgsql AS $$
BEGIN
  IF EXISTS (SELECT 1 FROM d394_loader_v3.declaratie394_con2 WHERE dec_id = p_dec_id) THEN
    message := '';
    level := 0;
  ELSE
    message := 'declaratia ' || p_dec_id || ' nu are antet (declaratie394_con2)';
    level := 2;
  END IF;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

-- ===================================================================================
-- d394_loader_v4 (package v4)
-- ===================================================================================

DROP SCHEMA IF EXISTS d394_loader_v4 CASCADE;
CREATE SCHEMA d394_loader_v4;

CREATE SEQUENCE d394_loader_v4.declaratie_seq;

CREATE TABLE d394_loader_v4.declaratie394 (
  id integer PRIMARY KEY, luna varchar, an varchar, tip_d394 varchar, sistemtva varchar,
  op_efectuate varchar, cui varchar, caen varchar, den varchar, adresa varchar, telefon varchar,
  fax varchar, mail varchar, totalplata_a varchar, cifr varchar, denr varchar,
  functie_reprez varchar, adresar varchar, telefonr varchar, faxr varchar, mailr varchar,
  tip_intocmit varchar, den_intocmit varchar, cif_intocmit varchar, calitate_intocmit varchar,
  functie_intocmit varchar, optiune varchar, schimb_optiune varchar, prsafiliat varchar, outcome integer
);

CREATE TABLE d394_loader_v4.informatii (
  declaratie394_id integer, nrcui1 varchar, nrcui2 varchar, nrcui3 varchar, nrcui4 varchar,
  nr_bf_i1 varchar, incasari_i1 varchar, incasari_i2 varchar, nrfacturi_terti varchar,
  nrfacturi_benef varchar, nrfacturi varchar, nrfacturil_pf varchar, nrfacturils_pf varchar,
  val_ls_pf varchar, tvaded24 varchar, tvaded20 varchar, tvaded19 varchar, tvaded9 varchar,
  tvaded5 varchar, tvadedai24 varchar, tvadedai20 varchar, tvadedai19 varchar, tvadedai9 varchar,
  tvadedai5 varchar, tvacol24 varchar, tvacol20 varchar, tvacol19 varchar, tvacol9 varchar,
  tvacol5 varchar, incasari_ag varchar, costuri_ag varchar, marja_ag varchar, tva_ag varchar,
  pret_vanzare varchar, pret_cumparare varchar, marja_antic varchar, tva_antic varchar,
  solicit varchar, achizitiipe varchar, achizitiicr varchar, achizitiicb varchar,
  achizitiici varchar, achizitiia varchar, achizitiib24 varchar, achizitiib20 varchar,
  achizitiib19 varchar, achizitiib9 varchar, achizitiib5 varchar, achizitiis24 varchar,
  achizitiis20 varchar, achizitiis19 varchar, achizitiis9 varchar, achizitiis5 varchar,
  importb varchar, acinecorp varchar, livraribi varchar, bun24 varchar, bun20 varchar,
  bun19 varchar, bun9 varchar, bun5 varchar, valoarescutit varchar, bunti varchar, prest24 varchar,
  prest20 varchar, prest19 varchar, prest9 varchar, prest5 varchar, prestscutit varchar,
  lintra varchar, prestintra varchar, export varchar, livinecorp varchar, efectuat varchar
);

CREATE TABLE d394_loader_v4.rezumat1 (
  declaratie394_id integer, tip_partener varchar, cota varchar, facturil varchar, bazal varchar,
  tval varchar, facturils varchar, bazals varchar, facturia varchar, bazaa varchar, tvaa varchar,
  facturiai varchar, bazaai varchar, tvaai varchar, facturias varchar, bazaas varchar,
  facturiv varchar, bazav varchar, facturic varchar, bazac varchar, tvac varchar, facturin varchar,
  document_n varchar, bazan varchar
);

CREATE TABLE d394_loader_v4.op1 (
  declaratie394_id integer, tip varchar, tip_partener varchar, cota varchar, cuip varchar,
  denp varchar, tarap varchar, locp varchar, judp varchar, strp varchar, nrp varchar, blp varchar,
  app varchar, detp varchar, tip_document varchar, nrfact varchar, baza varchar, tva varchar
);

CREATE TABLE d394_loader_v4.declaratie394_con2 (
  dec_id integer, luna varchar, an varchar, tip_d394 varchar, sistemtva varchar,
  op_efectuate varchar, cui varchar, caen varchar, den varchar, adresa varchar, telefon varchar,
  fax varchar, mail varchar, totalplata_a varchar, cifr varchar, denr varchar,
  functie_reprez varchar, adresar varchar, telefonr varchar, faxr varchar, mailr varchar,
  tip_intocmit varchar, den_intocmit varchar, cif_intocmit varchar, calitate_intocmit varchar,
  functie_intocmit varchar, optiune varchar, schimb_optiune varchar, prsafiliat varchar
);

CREATE TABLE d394_loader_v4.informatii_con2 (
  dec_id integer, nrcui1 varchar, nrcui2 varchar, nrcui3 varchar, nrcui4 varchar, nr_bf_i1 varchar,
  incasari_i1 varchar, incasari_i2 varchar, nrfacturi_terti varchar, nrfacturi_benef varchar,
  nrfacturi varchar, nrfacturil_pf varchar, nrfacturils_pf varchar, val_ls_pf varchar,
  tvaded24 varchar, tvaded20 varchar, tvaded19 varchar, tvaded9 varchar, tvaded5 varchar,
  tvadedai24 varchar, tvadedai20 varchar, tvadedai19 varchar, tvadedai9 varchar, tvadedai5 varchar,
  tvacol24 varchar, tvacol20 varchar, tvacol19 varchar, tvacol9 varchar, tvacol5 varchar,
  incasari_ag varchar, costuri_ag varchar, marja_ag varchar, tva_ag varchar, pret_vanzare varchar,
  pret_cumparare varchar, marja_antic varchar, tva_antic varchar, solicit varchar,
  achizitiipe varchar, achizitiicr varchar, achizitiicb varchar, achizitiici varchar,
  achizitiia varchar, achizitiib24 varchar, achizitiib20 varchar, achizitiib19 varchar,
  achizitiib9 varchar, achizitiib5 varchar, achizitiis24 varchar, achizitiis20 varchar,
  achizitiis19 varchar, achizitiis9 varchar, achizitiis5 varchar, importb varchar,
  acinecorp varchar, livraribi varchar, bun24 varchar, bun20 varchar, bun19 varchar, bun9 varchar,
  bun5 varchar, valoarescutit varchar, bunti varchar, prest24 varchar, prest20 varchar,
  prest19 varchar, prest9 varchar, prest5 varchar, prestscutit varchar, lintra varchar,
  prestintra varchar, export varchar, livinecorp varchar, efectuat varchar
);

CREATE TABLE d394_loader_v4.rezumat1_con2 (
  id serial PRIMARY KEY, dec_id integer, tip_partener varchar, cota varchar, facturil varchar,
  bazal varchar, tval varchar, facturils varchar, bazals varchar, facturia varchar, bazaa varchar,
  tvaa varchar, facturiai varchar, bazaai varchar, tvaai varchar, facturias varchar, bazaas varchar,
  facturiv varchar, bazav varchar, facturic varchar, bazac varchar, tvac varchar, facturin varchar,
  document_n varchar, bazan varchar
);

CREATE TABLE d394_loader_v4.detaliu_con2 (
  dec_id integer, rezumat1_con2_id integer, bun varchar, nrlivv varchar, bazalivv varchar,
  nrachizc varchar, bazaachizc varchar, tvaachizc varchar, nrn varchar, valn varchar
);

CREATE TABLE d394_loader_v4.rezumat2_con2 (
  dec_id integer, cota varchar, bazafslcod varchar, tvafslcod varchar, bazafsl varchar,
  tvafsl varchar, bazafsa varchar, tvafsa varchar, bazafsai varchar, tvafsai varchar,
  bazabfai varchar, tvabfai varchar, nrfacturil varchar, bazal varchar, tval varchar,
  nrfacturia varchar, bazaa varchar, tvaa varchar, nrfacturiai varchar, bazaai varchar,
  tvaai varchar, baza_incasari_i1 varchar, tva_incasari_i1 varchar, baza_incasari_i2 varchar,
  tva_incasari_i2 varchar, bazal_pf varchar, tval_pf varchar
);

CREATE TABLE d394_loader_v4.serie_facturi_con2 (
  dec_id integer, tip varchar, seriei varchar, nri varchar, nrf varchar, den varchar, cui varchar
);

CREATE TABLE d394_loader_v4.lista_con2 (
  dec_id integer, caen varchar, cota varchar, operat varchar, valoare varchar, tva varchar
);

CREATE TABLE d394_loader_v4.facturi_con2 (
  dec_id integer, tip_factura varchar, serie varchar, nr varchar, baza24 varchar, baza20 varchar,
  baza19 varchar, baza9 varchar, baza5 varchar, tva5 varchar, tva9 varchar, tva19 varchar,
  tva20 varchar, tva24 varchar
);

CREATE TABLE d394_loader_v4.op1_con2 (
  id serial PRIMARY KEY, dec_id integer, tip varchar, tip_partener varchar, cota varchar,
  cuip varchar, denp varchar, tarap varchar, locp varchar, judp varchar, strp varchar, nrp varchar,
  blp varchar, app varchar, detp varchar, tip_document varchar, nrfact varchar, baza varchar,
  tva varchar
);

CREATE TABLE d394_loader_v4.op11_con2 (
  dec_id integer, op1_con2_id integer, nrfactpr varchar, codpr varchar, bazapr varchar,
  tvapr varchar
);

CREATE TABLE d394_loader_v4.op2_con2 (
  dec_id integer, tip_op2 varchar, luna varchar, nramef varchar, nrbf varchar, total varchar,
  baza20 varchar, baza9 varchar, baza5 varchar, tva20 varchar, tva9 varchar, tva5 varchar,
  baza19 varchar, tva19 varchar
);

-- The header takes the new declaration id first; the calls without a dec_id link to it
-- through currval. end_declaratie sets the outcome on the header of its own run, kept in
-- setting <schema>.declaratie_id.
CREATE FUNCTION d394_loader_v4.insert_declaratie394(
  OUT message varchar, OUT level integer, p_luna varchar, p_an varchar, p_tip_d394 varchar,
  p_sistemtva varchar, p_op_efectuate varchar, p_cui varchar, p_caen varchar, p_den varchar,
  p_adresa varchar, p_telefon varchar, p_fax varchar, p_mail varchar, p_totalplata_a varchar,
  p_cifr varchar, p_denr varchar, p_functie_reprez varchar, p_adresar varchar, p_telefonr varchar,
  p_faxr varchar, p_mailr varchar, p_tip_intocmit varchar, p_den_intocmit varchar,
  p_cif_intocmit varchar, p_calitate_intocmit varchar, p_functie_intocmit varchar,
  p_optiune varchar, p_schimb_optiune varchar, p_prsafiliat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.declaratie394 (
    id, luna, an, tip_d394, sistemtva, op_efectuate, cui, caen, den, adresa, telefon, fax, mail,
    totalplata_a, cifr, denr, functie_reprez, adresar, telefonr, faxr, mailr, tip_intocmit,
    den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune,
    prsafiliat)
  VALUES (
    nextval('d394_loader_v4.declaratie_seq'), p_luna, p_an, p_tip_d394, p_sistemtva, p_op_efectuate,
    p_cui, p_caen, p_den, p_adresa, p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr,
    p_functie_reprez, p_adresar, p_telefonr, p_faxr, p_mailr, p_tip_intocmit, p_den_intocmit,
    p_cif_intocmit, p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune,
    p_prsafiliat);
  PERFORM set_config('d394_loader_v4.declaratie_id', currval('d394_loader_v4.declaratie_seq')::text, false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_informatii(
  OUT message varchar, OUT level integer, p_nrcui1 varchar, p_nrcui2 varchar, p_nrcui3 varchar,
  p_nrcui4 varchar, p_nr_bf_i1 varchar, p_incasari_i1 varchar, p_incasari_i2 varchar,
  p_nrfacturi_terti varchar, p_nrfacturi_benef varchar, p_nrfacturi varchar,
  p_nrfacturil_pf varchar, p_nrfacturils_pf varchar, p_val_ls_pf varchar, p_tvaded24 varchar,
  p_tvaded20 varchar, p_tvaded19 varchar, p_tvaded9 varchar, p_tvaded5 varchar,
  p_tvadedai24 varchar, p_tvadedai20 varchar, p_tvadedai19 varchar, p_tvadedai9 varchar,
  p_tvadedai5 varchar, p_tvacol24 varchar, p_tvacol20 varchar, p_tvacol19 varchar,
  p_tvacol9 varchar, p_tvacol5 varchar, p_incasari_ag varchar, p_costuri_ag varchar,
  p_marja_ag varchar, p_tva_ag varchar, p_pret_vanzare varchar, p_pret_cumparare varchar,
  p_marja_antic varchar, p_tva_antic varchar, p_solicit varchar, p_achizitiipe varchar,
  p_achizitiicr varchar, p_achizitiicb varchar, p_achizitiici varchar, p_achizitiia varchar,
  p_achizitiib24 varchar, p_achizitiib20 varchar, p_achizitiib19 varchar, p_achizitiib9 varchar,
  p_achizitiib5 varchar, p_achizitiis24 varchar, p_achizitiis20 varchar, p_achizitiis19 varchar,
  p_achizitiis9 varchar, p_achizitiis5 varchar, p_importb varchar, p_acinecorp varchar,
  p_livraribi varchar, p_bun24 varchar, p_bun20 varchar, p_bun19 varchar, p_bun9 varchar,
  p_bun5 varchar, p_valoarescutit varchar, p_bunti varchar, p_prest24 varchar, p_prest20 varchar,
  p_prest19 varchar, p_prest9 varchar, p_prest5 varchar, p_prestscutit varchar, p_lintra varchar,
  p_prestintra varchar, p_export varchar, p_livinecorp varchar, p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.informatii (
    declaratie394_id, nrcui1, nrcui2, nrcui3, nrcui4, nr_bf_i1, incasari_i1, incasari_i2,
    nrfacturi_terti, nrfacturi_benef, nrfacturi, nrfacturil_pf, nrfacturils_pf, val_ls_pf, tvaded24,
    tvaded20, tvaded19, tvaded9, tvaded5, tvadedai24, tvadedai20, tvadedai19, tvadedai9, tvadedai5,
    tvacol24, tvacol20, tvacol19, tvacol9, tvacol5, incasari_ag, costuri_ag, marja_ag, tva_ag,
    pret_vanzare, pret_cumparare, marja_antic, tva_antic, solicit, achizitiipe, achizitiicr,
    achizitiicb, achizitiici, achizitiia, achizitiib24, achizitiib20, achizitiib19, achizitiib9,
    achizitiib5, achizitiis24, achizitiis20, achizitiis19, achizitiis9, achizitiis5, importb,
    acinecorp, livraribi, bun24, bun20, bun19, bun9, bun5, valoarescutit, bunti, prest24, prest20,
    prest19, prest9, prest5, prestscutit, lintra, prestintra, export, livinecorp, efectuat)
  VALUES (
    currval('d394_loader_v4.declaratie_seq'), p_nrcui1, p_nrcui2, p_nrcui3, p_nrcui4, p_nr_bf_i1,
    p_incasari_i1, p_incasari_i2, p_nrfacturi_terti, p_nrfacturi_benef, p_nrfacturi,
    p_nrfacturil_pf, p_nrfacturils_pf, p_val_ls_pf, p_tvaded24, p_tvaded20, p_tvaded19, p_tvaded9,
    p_tvaded5, p_tvadedai24, p_tvadedai20, p_tvadedai19, p_tvadedai9, p_tvadedai5, p_tvacol24,
    p_tvacol20, p_tvacol19, p_tvacol9, p_tvacol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag,
    p_pret_vanzare, p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiipe,
    p_achizitiicr, p_achizitiicb, p_achizitiici, p_achizitiia, p_achizitiib24, p_achizitiib20,
    p_achizitiib19, p_achizitiib9, p_achizitiib5, p_achizitiis24, p_achizitiis20, p_achizitiis19,
    p_achizitiis9, p_achizitiis5, p_importb, p_acinecorp, p_livraribi, p_bun24, p_bun20, p_bun19,
    p_bun9, p_bun5, p_valoarescutit, p_bunti, p_prest24, p_prest20, p_prest19, p_prest9, p_prest5,
    p_prestscutit, p_lintra, p_prestintra, p_export, p_livinecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_rezumat1(
  OUT message varchar, OUT level integer, p_tip_partener varchar, p_cota varchar,
  p_facturil varchar, p_bazal varchar, p_tval varchar, p_facturils varchar, p_bazals varchar,
  p_facturia varchar, p_bazaa varchar, p_tvaa varchar, p_facturiai varchar, p_bazaai varchar,
  p_tvaai varchar, p_facturias varchar, p_bazaas varchar, p_facturiv varchar, p_bazav varchar,
  p_facturic varchar, p_bazac varchar, p_tvac varchar, p_facturin varchar, p_document_n varchar,
  p_bazan varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.rezumat1 (
    declaratie394_id, tip_partener, cota, facturil, bazal, tval, facturils, bazals, facturia, bazaa,
    tvaa, facturiai, bazaai, tvaai, facturias, bazaas, facturiv, bazav, facturic, bazac, tvac,
    facturin, document_n, bazan)
  VALUES (
    currval('d394_loader_v4.declaratie_seq'), p_tip_partener, p_cota, p_facturil, p_bazal, p_tval,
    p_facturils, p_bazals, p_facturia, p_bazaa, p_tvaa, p_facturiai, p_bazaai, p_tvaai, p_facturias,
    p_bazaas, p_facturiv, p_bazav, p_facturic, p_bazac, p_tvac, p_facturin, p_document_n, p_bazan);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.test_op1(
  OUT message varchar, OUT level integer, p_tip varchar, p_tip_partener varchar, p_cota varchar,
  p_cuip varchar, p_denp varchar, p_tarap varchar, p_locp varchar, p_judp varchar, p_strp varchar,
  p_nrp varchar, p_blp varchar, p_app varchar, p_detp varchar, p_tip_document varchar,
  p_nrfact varchar, p_baza varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.op1 (
    declaratie394_id, tip, tip_partener, cota, cuip, denp, tarap, locp, judp, strp, nrp, blp, app,
    detp, tip_document, nrfact, baza, tva)
  VALUES (
    currval('d394_loader_v4.declaratie_seq'), p_tip, p_tip_partener, p_cota, p_cuip, p_denp,
    p_tarap, p_locp, p_judp, p_strp, p_nrp, p_blp, p_app, p_detp, p_tip_document, p_nrfact, p_baza,
    p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.end_declaratie(OUT message varchar, OUT level integer, p_outcome integer)
LANGUAGE plpgsql AS $$
BEGIN
  UPDATE d394_loader_v4.declaratie394 SET outcome = p_outcome WHERE id = NULLIF(current_setting('d394_loader_v4.declaratie_id', true), '')::integer;
  PERFORM set_config('d394_loader_v4.declaratie_id', '', false);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_declaratie394_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_luna varchar, p_an varchar,
  p_tip_d394 varchar, p_sistemtva varchar, p_op_efectuate varchar, p_cui varchar, p_caen varchar,
  p_den varchar, p_adresa varchar, p_telefon varchar, p_fax varchar, p_mail varchar,
  p_totalplata_a varchar, p_cifr varchar, p_denr varchar, p_functie_reprez varchar,
  p_adresar varchar, p_telefonr varchar, p_faxr varchar, p_mailr varchar, p_tip_intocmit varchar,
  p_den_intocmit varchar, p_cif_intocmit varchar, p_calitate_intocmit varchar,
  p_functie_intocmit varchar, p_optiune varchar, p_schimb_optiune varchar, p_prsafiliat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.declaratie394_con2 (
    dec_id, luna, an, tip_d394, sistemtva, op_efectuate, cui, caen, den, adresa, telefon, fax, mail,
    totalplata_a, cifr, denr, functie_reprez, adresar, telefonr, faxr, mailr, tip_intocmit,
    den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune,
    prsafiliat)
  VALUES (
    p_dec_id, p_luna, p_an, p_tip_d394, p_sistemtva, p_op_efectuate, p_cui, p_caen, p_den, p_adresa,
    p_telefon, p_fax, p_mail, p_totalplata_a, p_cifr, p_denr, p_functie_reprez, p_adresar,
    p_telefonr, p_faxr, p_mailr, p_tip_intocmit, p_den_intocmit, p_cif_intocmit,
    p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune, p_prsafiliat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_informatii_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_nrcui1 varchar, p_nrcui2 varchar,
  p_nrcui3 varchar, p_nrcui4 varchar, p_nr_bf_i1 varchar, p_incasari_i1 varchar,
  p_incasari_i2 varchar, p_nrfacturi_terti varchar, p_nrfacturi_benef varchar, p_nrfacturi varchar,
  p_nrfacturil_pf varchar, p_nrfacturils_pf varchar, p_val_ls_pf varchar, p_tvaded24 varchar,
  p_tvaded20 varchar, p_tvaded19 varchar, p_tvaded9 varchar, p_tvaded5 varchar,
  p_tvadedai24 varchar, p_tvadedai20 varchar, p_tvadedai19 varchar, p_tvadedai9 varchar,
  p_tvadedai5 varchar, p_tvacol24 varchar, p_tvacol20 varchar, p_tvacol19 varchar,
  p_tvacol9 varchar, p_tvacol5 varchar, p_incasari_ag varchar, p_costuri_ag varchar,
  p_marja_ag varchar, p_tva_ag varchar, p_pret_vanzare varchar, p_pret_cumparare varchar,
  p_marja_antic varchar, p_tva_antic varchar, p_solicit varchar, p_achizitiipe varchar,
  p_achizitiicr varchar, p_achizitiicb varchar, p_achizitiici varchar, p_achizitiia varchar,
  p_achizitiib24 varchar, p_achizitiib20 varchar, p_achizitiib19 varchar, p_achizitiib9 varchar,
  p_achizitiib5 varchar, p_achizitiis24 varchar, p_achizitiis20 varchar, p_achizitiis19 varchar,
  p_achizitiis9 varchar, p_achizitiis5 varchar, p_importb varchar, p_acinecorp varchar,
  p_livraribi varchar, p_bun24 varchar, p_bun20 varchar, p_bun19 varchar, p_bun9 varchar,
  p_bun5 varchar, p_valoarescutit varchar, p_bunti varchar, p_prest24 varchar, p_prest20 varchar,
  p_prest19 varchar, p_prest9 varchar, p_prest5 varchar, p_prestscutit varchar, p_lintra varchar,
  p_prestintra varchar, p_export varchar, p_livinecorp varchar, p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.informatii_con2 (
    dec_id, nrcui1, nrcui2, nrcui3, nrcui4, nr_bf_i1, incasari_i1, incasari_i2, nrfacturi_terti,
    nrfacturi_benef, nrfacturi, nrfacturil_pf, nrfacturils_pf, val_ls_pf, tvaded24, tvaded20,
    tvaded19, tvaded9, tvaded5, tvadedai24, tvadedai20, tvadedai19, tvadedai9, tvadedai5, tvacol24,
    tvacol20, tvacol19, tvacol9, tvacol5, incasari_ag, costuri_ag, marja_ag, tva_ag, pret_vanzare,
    pret_cumparare, marja_antic, tva_antic, solicit, achizitiipe, achizitiicr, achizitiicb,
    achizitiici, achizitiia, achizitiib24, achizitiib20, achizitiib19, achizitiib9, achizitiib5,
    achizitiis24, achizitiis20, achizitiis19, achizitiis9, achizitiis5, importb, acinecorp,
    livraribi, bun24, bun20, bun19, bun9, bun5, valoarescutit, bunti, prest24, prest20, prest19,
    prest9, prest5, prestscutit, lintra, prestintra, export, livinecorp, efectuat)
  VALUES (
    p_dec_id, p_nrcui1, p_nrcui2, p_nrcui3, p_nrcui4, p_nr_bf_i1, p_incasari_i1, p_incasari_i2,
    p_nrfacturi_terti, p_nrfacturi_benef, p_nrfacturi, p_nrfacturil_pf, p_nrfacturils_pf,
    p_val_ls_pf, p_tvaded24, p_tvaded20, p_tvaded19, p_tvaded9, p_tvaded5, p_tvadedai24,
    p_tvadedai20, p_tvadedai19, p_tvadedai9, p_tvadedai5, p_tvacol24, p_tvacol20, p_tvacol19,
    p_tvacol9, p_tvacol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag, p_pret_vanzare,
    p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiipe, p_achizitiicr,
    p_achizitiicb, p_achizitiici, p_achizitiia, p_achizitiib24, p_achizitiib20, p_achizitiib19,
    p_achizitiib9, p_achizitiib5, p_achizitiis24, p_achizitiis20, p_achizitiis19, p_achizitiis9,
    p_achizitiis5, p_importb, p_acinecorp, p_livraribi, p_bun24, p_bun20, p_bun19, p_bun9, p_bun5,
    p_valoarescutit, p_bunti, p_prest24, p_prest20, p_prest19, p_prest9, p_prest5, p_prestscutit,
    p_lintra, p_prestintra, p_export, p_livinecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_rezumat1_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_partener varchar, p_cota varchar,
  p_facturil varchar, p_bazal varchar, p_tval varchar, p_facturils varchar, p_bazals varchar,
  p_facturia varchar, p_bazaa varchar, p_tvaa varchar, p_facturiai varchar, p_bazaai varchar,
  p_tvaai varchar, p_facturias varchar, p_bazaas varchar, p_facturiv varchar, p_bazav varchar,
  p_facturic varchar, p_bazac varchar, p_tvac varchar, p_facturin varchar, p_document_n varchar,
  p_bazan varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.rezumat1_con2 (
    dec_id, tip_partener, cota, facturil, bazal, tval, facturils, bazals, facturia, bazaa, tvaa,
    facturiai, bazaai, tvaai, facturias, bazaas, facturiv, bazav, facturic, bazac, tvac, facturin,
    document_n, bazan)
  VALUES (
    p_dec_id, p_tip_partener, p_cota, p_facturil, p_bazal, p_tval, p_facturils, p_bazals,
    p_facturia, p_bazaa, p_tvaa, p_facturiai, p_bazaai, p_tvaai, p_facturias, p_bazaas, p_facturiv,
    p_bazav, p_facturic, p_bazac, p_tvac, p_facturin, p_document_n, p_bazan);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_detaliu_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_bun varchar, p_nrlivv varchar,
  p_bazalivv varchar, p_nrachizc varchar, p_bazaachizc varchar, p_tvaachizc varchar, p_nrn varchar,
  p_valn varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.detaliu_con2 (
    dec_id, rezumat1_con2_id, bun, nrlivv, bazalivv, nrachizc, bazaachizc, tvaachizc, nrn, valn)
  VALUES (
    p_dec_id, currval('d394_loader_v4.rezumat1_con2_id_seq'), p_bun, p_nrlivv, p_bazalivv,
    p_nrachizc, p_bazaachizc, p_tvaachizc, p_nrn, p_valn);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_rezumat2_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_cota varchar, p_bazafslcod varchar,
  p_tvafslcod varchar, p_bazafsl varchar, p_tvafsl varchar, p_bazafsa varchar, p_tvafsa varchar,
  p_bazafsai varchar, p_tvafsai varchar, p_bazabfai varchar, p_tvabfai varchar,
  p_nrfacturil varchar, p_bazal varchar, p_tval varchar, p_nrfacturia varchar, p_bazaa varchar,
  p_tvaa varchar, p_nrfacturiai varchar, p_bazaai varchar, p_tvaai varchar,
  p_baza_incasari_i1 varchar, p_tva_incasari_i1 varchar, p_baza_incasari_i2 varchar,
  p_tva_incasari_i2 varchar, p_bazal_pf varchar, p_tval_pf varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.rezumat2_con2 (
    dec_id, cota, bazafslcod, tvafslcod, bazafsl, tvafsl, bazafsa, tvafsa, bazafsai, tvafsai,
    bazabfai, tvabfai, nrfacturil, bazal, tval, nrfacturia, bazaa, tvaa, nrfacturiai, bazaai, tvaai,
    baza_incasari_i1, tva_incasari_i1, baza_incasari_i2, tva_incasari_i2, bazal_pf, tval_pf)
  VALUES (
    p_dec_id, p_cota, p_bazafslcod, p_tvafslcod, p_bazafsl, p_tvafsl, p_bazafsa, p_tvafsa,
    p_bazafsai, p_tvafsai, p_bazabfai, p_tvabfai, p_nrfacturil, p_bazal, p_tval, p_nrfacturia,
    p_bazaa, p_tvaa, p_nrfacturiai, p_bazaai, p_tvaai, p_baza_incasari_i1, p_tva_incasari_i1,
    p_baza_incasari_i2, p_tva_incasari_i2, p_bazal_pf, p_tval_pf);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_serie_facturi_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip varchar, p_seriei varchar,
  p_nri varchar, p_nrf varchar, p_den varchar, p_cui varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.serie_facturi_con2 (
    dec_id, tip, seriei, nri, nrf, den, cui)
  VALUES (
    p_dec_id, p_tip, p_seriei, p_nri, p_nrf, p_den, p_cui);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_lista_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_caen varchar, p_cota varchar,
  p_operat varchar, p_valoare varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.lista_con2 (
    dec_id, caen, cota, operat, valoare, tva)
  VALUES (
    p_dec_id, p_caen, p_cota, p_operat, p_valoare, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_facturi_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_factura varchar, p_serie varchar,
  p_nr varchar, p_baza24 varchar, p_baza20 varchar, p_baza19 varchar, p_baza9 varchar,
  p_baza5 varchar, p_tva5 varchar, p_tva9 varchar, p_tva19 varchar, p_tva20 varchar, p_tva24 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.facturi_con2 (
    dec_id, tip_factura, serie, nr, baza24, baza20, baza19, baza9, baza5, tva5, tva9, tva19, tva20,
    tva24)
  VALUES (
    p_dec_id, p_tip_factura, p_serie, p_nr, p_baza24, p_baza20, p_baza19, p_baza9, p_baza5, p_tva5,
    p_tva9, p_tva19, p_tva20, p_tva24);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_op1_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip varchar, p_tip_partener varchar,
  p_cota varchar, p_cuip varchar, p_denp varchar, p_tarap varchar, p_locp varchar, p_judp varchar,
  p_strp varchar, p_nrp varchar, p_blp varchar, p_app varchar, p_detp varchar,
  p_tip_document varchar, p_nrfact varchar, p_baza varchar, p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.op1_con2 (
    dec_id, tip, tip_partener, cota, cuip, denp, tarap, locp, judp, strp, nrp, blp, app, detp,
    tip_document, nrfact, baza, tva)
  VALUES (
    p_dec_id, p_tip, p_tip_partener, p_cota, p_cuip, p_denp, p_tarap, p_locp, p_judp, p_strp, p_nrp,
    p_blp, p_app, p_detp, p_tip_document, p_nrfact, p_baza, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_op11_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_nrfactpr varchar, p_codpr varchar,
  p_bazapr varchar, p_tvapr varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.op11_con2 (
    dec_id, op1_con2_id, nrfactpr, codpr, bazapr, tvapr)
  VALUES (
    p_dec_id, currval('d394_loader_v4.op1_con2_id_seq'), p_nrfactpr, p_codpr, p_bazapr, p_tvapr);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.insert_op2_con2(
  OUT message varchar, OUT level integer, p_dec_id integer, p_tip_op2 varchar, p_luna varchar,
  p_nramef varchar, p_nrbf varchar, p_total varchar, p_baza20 varchar, p_baza9 varchar,
  p_baza5 varchar, p_tva20 varchar, p_tva9 varchar, p_tva5 varchar, p_baza19 varchar,
  p_tva19 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v4.op2_con2 (
    dec_id, tip_op2, luna, nramef, nrbf, total, baza20, baza9, baza5, tva20, tva9, tva5, baza19,
    tva19)
  VALUES (
    p_dec_id, p_tip_op2, p_luna, p_nramef, p_nrbf, p_total, p_baza20, p_baza9, p_baza5, p_tva20,
    p_tva9, p_tva5, p_baza19, p_tva19);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;

CREATE FUNCTION d394_loader_v4.validari_finale_con2(OUT message varchar, OUT level integer, p_dec_id integer)
LANGUAGE plpgsql AS $$
BEGIN
  IF EXISTS (SELECT 1 FROM d394_loader_v4.declaratie394_con2 WHERE dec_id = p_dec_id) THEN
    message := '';
    level := 0;
  ELSE
    message := 'declaratia ' || p_dec_id || ' nu are antet (declaratie394_con2)';
    level := 2;
  END IF;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END $$;
