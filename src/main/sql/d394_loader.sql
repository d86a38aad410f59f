-- Schemas and stored functions that load D394 declarations (database mode of the plug-in).
-- One schema per Java package. Each function returns (message, level): level 0 ok, 4 error.
-- Loaded by .ci/run into database test; every schema is dropped and created again.

-- ===================================================================================
-- d394_loader (package v0)
-- ===================================================================================



-- ===================================================================================
-- d394_loader_v1 (package v1)
-- ===================================================================================



-- ===================================================================================
-- d394_loader_v2 (package v2)
-- ===================================================================================



-- ===================================================================================
-- d394_loader_v3 (package v3)
-- ===================================================================================

DROP SCHEMA IF EXISTS d394_loader_v3 CASCADE;
CREATE SCHEMA d394_loader_v3;

CREATE TABLE d394_loader_v3.declaratie394 (
  id integer PRIMARY KEY,
  outcome integer,
  luna varchar,
  an varchar,
  tip_D394 varchar,
  sistemTVA varchar,
  op_efectuate varchar,
  cui varchar,
  caen varchar,
  den varchar,
  adresa varchar,
  telefon varchar,
  fax varchar,
  mail varchar,
  totalPlata_A varchar,
  cifR varchar,
  denR varchar,
  functie_reprez varchar,
  adresaR varchar,
  telefonR varchar,
  faxR varchar,
  mailR varchar,
  tip_intocmit varchar,
  den_intocmit varchar,
  cif_intocmit varchar,
  calitate_intocmit varchar,
  functie_intocmit varchar,
  optiune varchar,
  schimb_optiune varchar,
  prsAfiliat varchar
);

CREATE SEQUENCE d394_loader_v3.declaratie394_id_seq;

CREATE TABLE d394_loader_v3.informatii (
  declaratie394_id integer,
  nrCui1 varchar,
  nrCui2 varchar,
  nrCui3 varchar,
  nrCui4 varchar,
  nr_BF_i1 varchar,
  incasari_i1 varchar,
  incasari_i2 varchar,
  nrFacturi_terti varchar,
  nrFacturi_benef varchar,
  nrFacturi varchar,
  nrFacturiL_PF varchar,
  nrFacturiLS_PF varchar,
  val_LS_PF varchar,
  tvaDed24 varchar,
  tvaDed20 varchar,
  tvaDed19 varchar,
  tvaDed9 varchar,
  tvaDed5 varchar,
  tvaDedAI24 varchar,
  tvaDedAI20 varchar,
  tvaDedAI19 varchar,
  tvaDedAI9 varchar,
  tvaDedAI5 varchar,
  tvaCol24 varchar,
  tvaCol20 varchar,
  tvaCol19 varchar,
  tvaCol9 varchar,
  tvaCol5 varchar,
  incasari_ag varchar,
  costuri_ag varchar,
  marja_ag varchar,
  tva_ag varchar,
  pret_vanzare varchar,
  pret_cumparare varchar,
  marja_antic varchar,
  tva_antic varchar,
  solicit varchar,
  achizitiiPE varchar,
  achizitiiCR varchar,
  achizitiiCB varchar,
  achizitiiCI varchar,
  achizitiiA varchar,
  achizitiiB24 varchar,
  achizitiiB20 varchar,
  achizitiiB19 varchar,
  achizitiiB9 varchar,
  achizitiiB5 varchar,
  achizitiiS24 varchar,
  achizitiiS20 varchar,
  achizitiiS19 varchar,
  achizitiiS9 varchar,
  achizitiiS5 varchar,
  importB varchar,
  acINecorp varchar,
  livrariBI varchar,
  BUN24 varchar,
  BUN20 varchar,
  BUN19 varchar,
  BUN9 varchar,
  BUN5 varchar,
  valoareScutit varchar,
  BunTI varchar,
  Prest24 varchar,
  Prest20 varchar,
  Prest19 varchar,
  Prest9 varchar,
  Prest5 varchar,
  PrestScutit varchar,
  LIntra varchar,
  PrestIntra varchar,
  Export varchar,
  livINecorp varchar,
  efectuat varchar
);

CREATE TABLE d394_loader_v3.rezumat1 (
  declaratie394_id integer,
  tip_partener varchar,
  cota varchar,
  facturiL varchar,
  bazaL varchar,
  tvaL varchar,
  facturiLS varchar,
  bazaLS varchar,
  facturiA varchar,
  bazaA varchar,
  tvaA varchar,
  facturiAI varchar,
  bazaAI varchar,
  tvaAI varchar,
  facturiAS varchar,
  bazaAS varchar,
  facturiV varchar,
  bazaV varchar,
  facturiC varchar,
  bazaC varchar,
  tvaC varchar,
  facturiN varchar,
  document_N varchar,
  bazaN varchar
);

CREATE TABLE d394_loader_v3.op1 (
  declaratie394_id integer,
  tip varchar,
  tip_partener varchar,
  cota varchar,
  cuiP varchar,
  denP varchar,
  taraP varchar,
  locP varchar,
  judP varchar,
  strP varchar,
  nrP varchar,
  blP varchar,
  apP varchar,
  detP varchar,
  tip_document varchar,
  nrFact varchar,
  baza varchar,
  tva varchar
);

CREATE TABLE d394_loader_v3.declaratie394_con2 (
  dec_id integer,
  luna varchar,
  an varchar,
  tip_D394 varchar,
  sistemTVA varchar,
  op_efectuate varchar,
  cui varchar,
  caen varchar,
  den varchar,
  adresa varchar,
  telefon varchar,
  fax varchar,
  mail varchar,
  totalPlata_A varchar,
  cifR varchar,
  denR varchar,
  functie_reprez varchar,
  adresaR varchar,
  telefonR varchar,
  faxR varchar,
  mailR varchar,
  tip_intocmit varchar,
  den_intocmit varchar,
  cif_intocmit varchar,
  calitate_intocmit varchar,
  functie_intocmit varchar,
  optiune varchar,
  schimb_optiune varchar,
  prsAfiliat varchar
);

CREATE TABLE d394_loader_v3.informatii_con2 (
  dec_id integer,
  nrCui1 varchar,
  nrCui2 varchar,
  nrCui3 varchar,
  nrCui4 varchar,
  nr_BF_i1 varchar,
  incasari_i1 varchar,
  incasari_i2 varchar,
  nrFacturi_terti varchar,
  nrFacturi_benef varchar,
  nrFacturi varchar,
  nrFacturiL_PF varchar,
  nrFacturiLS_PF varchar,
  val_LS_PF varchar,
  tvaDed24 varchar,
  tvaDed20 varchar,
  tvaDed19 varchar,
  tvaDed9 varchar,
  tvaDed5 varchar,
  tvaDedAI24 varchar,
  tvaDedAI20 varchar,
  tvaDedAI19 varchar,
  tvaDedAI9 varchar,
  tvaDedAI5 varchar,
  tvaCol24 varchar,
  tvaCol20 varchar,
  tvaCol19 varchar,
  tvaCol9 varchar,
  tvaCol5 varchar,
  incasari_ag varchar,
  costuri_ag varchar,
  marja_ag varchar,
  tva_ag varchar,
  pret_vanzare varchar,
  pret_cumparare varchar,
  marja_antic varchar,
  tva_antic varchar,
  solicit varchar,
  achizitiiPE varchar,
  achizitiiCR varchar,
  achizitiiCB varchar,
  achizitiiCI varchar,
  achizitiiA varchar,
  achizitiiB24 varchar,
  achizitiiB20 varchar,
  achizitiiB19 varchar,
  achizitiiB9 varchar,
  achizitiiB5 varchar,
  achizitiiS24 varchar,
  achizitiiS20 varchar,
  achizitiiS19 varchar,
  achizitiiS9 varchar,
  achizitiiS5 varchar,
  importB varchar,
  acINecorp varchar,
  livrariBI varchar,
  BUN24 varchar,
  BUN20 varchar,
  BUN19 varchar,
  BUN9 varchar,
  BUN5 varchar,
  valoareScutit varchar,
  BunTI varchar,
  Prest24 varchar,
  Prest20 varchar,
  Prest19 varchar,
  Prest9 varchar,
  Prest5 varchar,
  PrestScutit varchar,
  LIntra varchar,
  PrestIntra varchar,
  Export varchar,
  livINecorp varchar,
  efectuat varchar
);

CREATE TABLE d394_loader_v3.rezumat1_con2 (
  id serial PRIMARY KEY,
  dec_id integer,
  tip_partener varchar,
  cota varchar,
  facturiL varchar,
  bazaL varchar,
  tvaL varchar,
  facturiLS varchar,
  bazaLS varchar,
  facturiA varchar,
  bazaA varchar,
  tvaA varchar,
  facturiAI varchar,
  bazaAI varchar,
  tvaAI varchar,
  facturiAS varchar,
  bazaAS varchar,
  facturiV varchar,
  bazaV varchar,
  facturiC varchar,
  bazaC varchar,
  tvaC varchar,
  facturiN varchar,
  document_N varchar,
  bazaN varchar
);

CREATE TABLE d394_loader_v3.detaliu_con2 (
  rezumat1_con2_id integer,
  dec_id integer,
  bun varchar,
  nrLivV varchar,
  bazaLivV varchar,
  nrAchizC varchar,
  bazaAchizC varchar,
  tvaAchizC varchar,
  nrN varchar,
  valN varchar
);

CREATE TABLE d394_loader_v3.rezumat2_con2 (
  dec_id integer,
  cota varchar,
  bazaFSLcod varchar,
  TVAFSLcod varchar,
  bazaFSL varchar,
  TVAFSL varchar,
  bazaFSA varchar,
  TVAFSA varchar,
  bazaFSAI varchar,
  TVAFSAI varchar,
  bazaBFAI varchar,
  TVABFAI varchar,
  nrFacturiL varchar,
  bazaL varchar,
  tvaL varchar,
  nrFacturiA varchar,
  bazaA varchar,
  tvaA varchar,
  nrFacturiAI varchar,
  bazaAI varchar,
  tvaAI varchar,
  baza_incasari_i1 varchar,
  tva_incasari_i1 varchar,
  baza_incasari_i2 varchar,
  tva_incasari_i2 varchar,
  bazaL_PF varchar,
  tvaL_PF varchar
);

CREATE TABLE d394_loader_v3.serie_facturi_con2 (
  dec_id integer,
  tip varchar,
  serieI varchar,
  nrI varchar,
  nrF varchar,
  den varchar,
  cui varchar
);

CREATE TABLE d394_loader_v3.lista_con2 (
  dec_id integer,
  caen varchar,
  cota varchar,
  operat varchar,
  valoare varchar,
  tva varchar
);

CREATE TABLE d394_loader_v3.facturi_con2 (
  dec_id integer,
  tip_factura varchar,
  serie varchar,
  nr varchar,
  baza24 varchar,
  baza20 varchar,
  baza19 varchar,
  baza9 varchar,
  baza5 varchar,
  tva5 varchar,
  tva9 varchar,
  tva19 varchar,
  tva20 varchar,
  tva24 varchar
);

CREATE TABLE d394_loader_v3.op1_con2 (
  id serial PRIMARY KEY,
  dec_id integer,
  tip varchar,
  tip_partener varchar,
  cota varchar,
  cuiP varchar,
  denP varchar,
  taraP varchar,
  locP varchar,
  judP varchar,
  strP varchar,
  nrP varchar,
  blP varchar,
  apP varchar,
  detP varchar,
  tip_document varchar,
  nrFact varchar,
  baza varchar,
  tva varchar
);

CREATE TABLE d394_loader_v3.op11_con2 (
  op1_con2_id integer,
  dec_id integer,
  nrFactPR varchar,
  codPR varchar,
  bazaPR varchar,
  tvaPR varchar
);

CREATE TABLE d394_loader_v3.op2_con2 (
  dec_id integer,
  tip_op2 varchar,
  luna varchar,
  nrAMEF varchar,
  nrBF varchar,
  total varchar,
  baza20 varchar,
  baza9 varchar,
  baza5 varchar,
  TVA20 varchar,
  TVA9 varchar,
  TVA5 varchar,
  baza19 varchar,
  TVA19 varchar
);

CREATE FUNCTION d394_loader_v3.insert_declaratie394(
  OUT message varchar,
  OUT level integer,
  p_luna varchar,
  p_an varchar,
  p_tip_D394 varchar,
  p_sistemTVA varchar,
  p_op_efectuate varchar,
  p_cui varchar,
  p_caen varchar,
  p_den varchar,
  p_adresa varchar,
  p_telefon varchar,
  p_fax varchar,
  p_mail varchar,
  p_totalPlata_A varchar,
  p_cifR varchar,
  p_denR varchar,
  p_functie_reprez varchar,
  p_adresaR varchar,
  p_telefonR varchar,
  p_faxR varchar,
  p_mailR varchar,
  p_tip_intocmit varchar,
  p_den_intocmit varchar,
  p_cif_intocmit varchar,
  p_calitate_intocmit varchar,
  p_functie_intocmit varchar,
  p_optiune varchar,
  p_schimb_optiune varchar,
  p_prsAfiliat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  -- nextval first, so that the rows after a failed header never join the previous declaration
  PERFORM nextval('d394_loader_v3.declaratie394_id_seq');
  INSERT INTO d394_loader_v3.declaratie394 (id, luna, an, tip_D394, sistemTVA, op_efectuate, cui, caen, den, adresa, telefon, fax, mail, totalPlata_A, cifR, denR, functie_reprez, adresaR, telefonR, faxR, mailR, tip_intocmit, den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune, prsAfiliat)
  VALUES (currval('d394_loader_v3.declaratie394_id_seq'), p_luna, p_an, p_tip_D394, p_sistemTVA, p_op_efectuate, p_cui, p_caen, p_den, p_adresa, p_telefon, p_fax, p_mail, p_totalPlata_A, p_cifR, p_denR, p_functie_reprez, p_adresaR, p_telefonR, p_faxR, p_mailR, p_tip_intocmit, p_den_intocmit, p_cif_intocmit, p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune, p_prsAfiliat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_informatii(
  OUT message varchar,
  OUT level integer,
  p_nrCui1 varchar,
  p_nrCui2 varchar,
  p_nrCui3 varchar,
  p_nrCui4 varchar,
  p_nr_BF_i1 varchar,
  p_incasari_i1 varchar,
  p_incasari_i2 varchar,
  p_nrFacturi_terti varchar,
  p_nrFacturi_benef varchar,
  p_nrFacturi varchar,
  p_nrFacturiL_PF varchar,
  p_nrFacturiLS_PF varchar,
  p_val_LS_PF varchar,
  p_tvaDed24 varchar,
  p_tvaDed20 varchar,
  p_tvaDed19 varchar,
  p_tvaDed9 varchar,
  p_tvaDed5 varchar,
  p_tvaDedAI24 varchar,
  p_tvaDedAI20 varchar,
  p_tvaDedAI19 varchar,
  p_tvaDedAI9 varchar,
  p_tvaDedAI5 varchar,
  p_tvaCol24 varchar,
  p_tvaCol20 varchar,
  p_tvaCol19 varchar,
  p_tvaCol9 varchar,
  p_tvaCol5 varchar,
  p_incasari_ag varchar,
  p_costuri_ag varchar,
  p_marja_ag varchar,
  p_tva_ag varchar,
  p_pret_vanzare varchar,
  p_pret_cumparare varchar,
  p_marja_antic varchar,
  p_tva_antic varchar,
  p_solicit varchar,
  p_achizitiiPE varchar,
  p_achizitiiCR varchar,
  p_achizitiiCB varchar,
  p_achizitiiCI varchar,
  p_achizitiiA varchar,
  p_achizitiiB24 varchar,
  p_achizitiiB20 varchar,
  p_achizitiiB19 varchar,
  p_achizitiiB9 varchar,
  p_achizitiiB5 varchar,
  p_achizitiiS24 varchar,
  p_achizitiiS20 varchar,
  p_achizitiiS19 varchar,
  p_achizitiiS9 varchar,
  p_achizitiiS5 varchar,
  p_importB varchar,
  p_acINecorp varchar,
  p_livrariBI varchar,
  p_BUN24 varchar,
  p_BUN20 varchar,
  p_BUN19 varchar,
  p_BUN9 varchar,
  p_BUN5 varchar,
  p_valoareScutit varchar,
  p_BunTI varchar,
  p_Prest24 varchar,
  p_Prest20 varchar,
  p_Prest19 varchar,
  p_Prest9 varchar,
  p_Prest5 varchar,
  p_PrestScutit varchar,
  p_LIntra varchar,
  p_PrestIntra varchar,
  p_Export varchar,
  p_livINecorp varchar,
  p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.informatii (declaratie394_id, nrCui1, nrCui2, nrCui3, nrCui4, nr_BF_i1, incasari_i1, incasari_i2, nrFacturi_terti, nrFacturi_benef, nrFacturi, nrFacturiL_PF, nrFacturiLS_PF, val_LS_PF, tvaDed24, tvaDed20, tvaDed19, tvaDed9, tvaDed5, tvaDedAI24, tvaDedAI20, tvaDedAI19, tvaDedAI9, tvaDedAI5, tvaCol24, tvaCol20, tvaCol19, tvaCol9, tvaCol5, incasari_ag, costuri_ag, marja_ag, tva_ag, pret_vanzare, pret_cumparare, marja_antic, tva_antic, solicit, achizitiiPE, achizitiiCR, achizitiiCB, achizitiiCI, achizitiiA, achizitiiB24, achizitiiB20, achizitiiB19, achizitiiB9, achizitiiB5, achizitiiS24, achizitiiS20, achizitiiS19, achizitiiS9, achizitiiS5, importB, acINecorp, livrariBI, BUN24, BUN20, BUN19, BUN9, BUN5, valoareScutit, BunTI, Prest24, Prest20, Prest19, Prest9, Prest5, PrestScutit, LIntra, PrestIntra, Export, livINecorp, efectuat)
  VALUES (currval('d394_loader_v3.declaratie394_id_seq'), p_nrCui1, p_nrCui2, p_nrCui3, p_nrCui4, p_nr_BF_i1, p_incasari_i1, p_incasari_i2, p_nrFacturi_terti, p_nrFacturi_benef, p_nrFacturi, p_nrFacturiL_PF, p_nrFacturiLS_PF, p_val_LS_PF, p_tvaDed24, p_tvaDed20, p_tvaDed19, p_tvaDed9, p_tvaDed5, p_tvaDedAI24, p_tvaDedAI20, p_tvaDedAI19, p_tvaDedAI9, p_tvaDedAI5, p_tvaCol24, p_tvaCol20, p_tvaCol19, p_tvaCol9, p_tvaCol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag, p_pret_vanzare, p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiiPE, p_achizitiiCR, p_achizitiiCB, p_achizitiiCI, p_achizitiiA, p_achizitiiB24, p_achizitiiB20, p_achizitiiB19, p_achizitiiB9, p_achizitiiB5, p_achizitiiS24, p_achizitiiS20, p_achizitiiS19, p_achizitiiS9, p_achizitiiS5, p_importB, p_acINecorp, p_livrariBI, p_BUN24, p_BUN20, p_BUN19, p_BUN9, p_BUN5, p_valoareScutit, p_BunTI, p_Prest24, p_Prest20, p_Prest19, p_Prest9, p_Prest5, p_PrestScutit, p_LIntra, p_PrestIntra, p_Export, p_livINecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_rezumat1(
  OUT message varchar,
  OUT level integer,
  p_tip_partener varchar,
  p_cota varchar,
  p_facturiL varchar,
  p_bazaL varchar,
  p_tvaL varchar,
  p_facturiLS varchar,
  p_bazaLS varchar,
  p_facturiA varchar,
  p_bazaA varchar,
  p_tvaA varchar,
  p_facturiAI varchar,
  p_bazaAI varchar,
  p_tvaAI varchar,
  p_facturiAS varchar,
  p_bazaAS varchar,
  p_facturiV varchar,
  p_bazaV varchar,
  p_facturiC varchar,
  p_bazaC varchar,
  p_tvaC varchar,
  p_facturiN varchar,
  p_document_N varchar,
  p_bazaN varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.rezumat1 (declaratie394_id, tip_partener, cota, facturiL, bazaL, tvaL, facturiLS, bazaLS, facturiA, bazaA, tvaA, facturiAI, bazaAI, tvaAI, facturiAS, bazaAS, facturiV, bazaV, facturiC, bazaC, tvaC, facturiN, document_N, bazaN)
  VALUES (currval('d394_loader_v3.declaratie394_id_seq'), p_tip_partener, p_cota, p_facturiL, p_bazaL, p_tvaL, p_facturiLS, p_bazaLS, p_facturiA, p_bazaA, p_tvaA, p_facturiAI, p_bazaAI, p_tvaAI, p_facturiAS, p_bazaAS, p_facturiV, p_bazaV, p_facturiC, p_bazaC, p_tvaC, p_facturiN, p_document_N, p_bazaN);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.test_op1(
  OUT message varchar,
  OUT level integer,
  p_tip varchar,
  p_tip_partener varchar,
  p_cota varchar,
  p_cuiP varchar,
  p_denP varchar,
  p_taraP varchar,
  p_locP varchar,
  p_judP varchar,
  p_strP varchar,
  p_nrP varchar,
  p_blP varchar,
  p_apP varchar,
  p_detP varchar,
  p_tip_document varchar,
  p_nrFact varchar,
  p_baza varchar,
  p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op1 (declaratie394_id, tip, tip_partener, cota, cuiP, denP, taraP, locP, judP, strP, nrP, blP, apP, detP, tip_document, nrFact, baza, tva)
  VALUES (currval('d394_loader_v3.declaratie394_id_seq'), p_tip, p_tip_partener, p_cota, p_cuiP, p_denP, p_taraP, p_locP, p_judP, p_strP, p_nrP, p_blP, p_apP, p_detP, p_tip_document, p_nrFact, p_baza, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.end_declaratie(
  OUT message varchar,
  OUT level integer,
  p_outcome integer)
LANGUAGE plpgsql AS $$
BEGIN
  UPDATE d394_loader_v3.declaratie394 SET outcome = p_outcome
  WHERE id = currval('d394_loader_v3.declaratie394_id_seq');
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_declaratie394_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_luna varchar,
  p_an varchar,
  p_tip_D394 varchar,
  p_sistemTVA varchar,
  p_op_efectuate varchar,
  p_cui varchar,
  p_caen varchar,
  p_den varchar,
  p_adresa varchar,
  p_telefon varchar,
  p_fax varchar,
  p_mail varchar,
  p_totalPlata_A varchar,
  p_cifR varchar,
  p_denR varchar,
  p_functie_reprez varchar,
  p_adresaR varchar,
  p_telefonR varchar,
  p_faxR varchar,
  p_mailR varchar,
  p_tip_intocmit varchar,
  p_den_intocmit varchar,
  p_cif_intocmit varchar,
  p_calitate_intocmit varchar,
  p_functie_intocmit varchar,
  p_optiune varchar,
  p_schimb_optiune varchar,
  p_prsAfiliat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.declaratie394_con2 (dec_id, luna, an, tip_D394, sistemTVA, op_efectuate, cui, caen, den, adresa, telefon, fax, mail, totalPlata_A, cifR, denR, functie_reprez, adresaR, telefonR, faxR, mailR, tip_intocmit, den_intocmit, cif_intocmit, calitate_intocmit, functie_intocmit, optiune, schimb_optiune, prsAfiliat)
  VALUES (p_dec_id, p_luna, p_an, p_tip_D394, p_sistemTVA, p_op_efectuate, p_cui, p_caen, p_den, p_adresa, p_telefon, p_fax, p_mail, p_totalPlata_A, p_cifR, p_denR, p_functie_reprez, p_adresaR, p_telefonR, p_faxR, p_mailR, p_tip_intocmit, p_den_intocmit, p_cif_intocmit, p_calitate_intocmit, p_functie_intocmit, p_optiune, p_schimb_optiune, p_prsAfiliat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_informatii_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_nrCui1 varchar,
  p_nrCui2 varchar,
  p_nrCui3 varchar,
  p_nrCui4 varchar,
  p_nr_BF_i1 varchar,
  p_incasari_i1 varchar,
  p_incasari_i2 varchar,
  p_nrFacturi_terti varchar,
  p_nrFacturi_benef varchar,
  p_nrFacturi varchar,
  p_nrFacturiL_PF varchar,
  p_nrFacturiLS_PF varchar,
  p_val_LS_PF varchar,
  p_tvaDed24 varchar,
  p_tvaDed20 varchar,
  p_tvaDed19 varchar,
  p_tvaDed9 varchar,
  p_tvaDed5 varchar,
  p_tvaDedAI24 varchar,
  p_tvaDedAI20 varchar,
  p_tvaDedAI19 varchar,
  p_tvaDedAI9 varchar,
  p_tvaDedAI5 varchar,
  p_tvaCol24 varchar,
  p_tvaCol20 varchar,
  p_tvaCol19 varchar,
  p_tvaCol9 varchar,
  p_tvaCol5 varchar,
  p_incasari_ag varchar,
  p_costuri_ag varchar,
  p_marja_ag varchar,
  p_tva_ag varchar,
  p_pret_vanzare varchar,
  p_pret_cumparare varchar,
  p_marja_antic varchar,
  p_tva_antic varchar,
  p_solicit varchar,
  p_achizitiiPE varchar,
  p_achizitiiCR varchar,
  p_achizitiiCB varchar,
  p_achizitiiCI varchar,
  p_achizitiiA varchar,
  p_achizitiiB24 varchar,
  p_achizitiiB20 varchar,
  p_achizitiiB19 varchar,
  p_achizitiiB9 varchar,
  p_achizitiiB5 varchar,
  p_achizitiiS24 varchar,
  p_achizitiiS20 varchar,
  p_achizitiiS19 varchar,
  p_achizitiiS9 varchar,
  p_achizitiiS5 varchar,
  p_importB varchar,
  p_acINecorp varchar,
  p_livrariBI varchar,
  p_BUN24 varchar,
  p_BUN20 varchar,
  p_BUN19 varchar,
  p_BUN9 varchar,
  p_BUN5 varchar,
  p_valoareScutit varchar,
  p_BunTI varchar,
  p_Prest24 varchar,
  p_Prest20 varchar,
  p_Prest19 varchar,
  p_Prest9 varchar,
  p_Prest5 varchar,
  p_PrestScutit varchar,
  p_LIntra varchar,
  p_PrestIntra varchar,
  p_Export varchar,
  p_livINecorp varchar,
  p_efectuat varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.informatii_con2 (dec_id, nrCui1, nrCui2, nrCui3, nrCui4, nr_BF_i1, incasari_i1, incasari_i2, nrFacturi_terti, nrFacturi_benef, nrFacturi, nrFacturiL_PF, nrFacturiLS_PF, val_LS_PF, tvaDed24, tvaDed20, tvaDed19, tvaDed9, tvaDed5, tvaDedAI24, tvaDedAI20, tvaDedAI19, tvaDedAI9, tvaDedAI5, tvaCol24, tvaCol20, tvaCol19, tvaCol9, tvaCol5, incasari_ag, costuri_ag, marja_ag, tva_ag, pret_vanzare, pret_cumparare, marja_antic, tva_antic, solicit, achizitiiPE, achizitiiCR, achizitiiCB, achizitiiCI, achizitiiA, achizitiiB24, achizitiiB20, achizitiiB19, achizitiiB9, achizitiiB5, achizitiiS24, achizitiiS20, achizitiiS19, achizitiiS9, achizitiiS5, importB, acINecorp, livrariBI, BUN24, BUN20, BUN19, BUN9, BUN5, valoareScutit, BunTI, Prest24, Prest20, Prest19, Prest9, Prest5, PrestScutit, LIntra, PrestIntra, Export, livINecorp, efectuat)
  VALUES (p_dec_id, p_nrCui1, p_nrCui2, p_nrCui3, p_nrCui4, p_nr_BF_i1, p_incasari_i1, p_incasari_i2, p_nrFacturi_terti, p_nrFacturi_benef, p_nrFacturi, p_nrFacturiL_PF, p_nrFacturiLS_PF, p_val_LS_PF, p_tvaDed24, p_tvaDed20, p_tvaDed19, p_tvaDed9, p_tvaDed5, p_tvaDedAI24, p_tvaDedAI20, p_tvaDedAI19, p_tvaDedAI9, p_tvaDedAI5, p_tvaCol24, p_tvaCol20, p_tvaCol19, p_tvaCol9, p_tvaCol5, p_incasari_ag, p_costuri_ag, p_marja_ag, p_tva_ag, p_pret_vanzare, p_pret_cumparare, p_marja_antic, p_tva_antic, p_solicit, p_achizitiiPE, p_achizitiiCR, p_achizitiiCB, p_achizitiiCI, p_achizitiiA, p_achizitiiB24, p_achizitiiB20, p_achizitiiB19, p_achizitiiB9, p_achizitiiB5, p_achizitiiS24, p_achizitiiS20, p_achizitiiS19, p_achizitiiS9, p_achizitiiS5, p_importB, p_acINecorp, p_livrariBI, p_BUN24, p_BUN20, p_BUN19, p_BUN9, p_BUN5, p_valoareScutit, p_BunTI, p_Prest24, p_Prest20, p_Prest19, p_Prest9, p_Prest5, p_PrestScutit, p_LIntra, p_PrestIntra, p_Export, p_livINecorp, p_efectuat);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_rezumat1_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_tip_partener varchar,
  p_cota varchar,
  p_facturiL varchar,
  p_bazaL varchar,
  p_tvaL varchar,
  p_facturiLS varchar,
  p_bazaLS varchar,
  p_facturiA varchar,
  p_bazaA varchar,
  p_tvaA varchar,
  p_facturiAI varchar,
  p_bazaAI varchar,
  p_tvaAI varchar,
  p_facturiAS varchar,
  p_bazaAS varchar,
  p_facturiV varchar,
  p_bazaV varchar,
  p_facturiC varchar,
  p_bazaC varchar,
  p_tvaC varchar,
  p_facturiN varchar,
  p_document_N varchar,
  p_bazaN varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.rezumat1_con2 (dec_id, tip_partener, cota, facturiL, bazaL, tvaL, facturiLS, bazaLS, facturiA, bazaA, tvaA, facturiAI, bazaAI, tvaAI, facturiAS, bazaAS, facturiV, bazaV, facturiC, bazaC, tvaC, facturiN, document_N, bazaN)
  VALUES (p_dec_id, p_tip_partener, p_cota, p_facturiL, p_bazaL, p_tvaL, p_facturiLS, p_bazaLS, p_facturiA, p_bazaA, p_tvaA, p_facturiAI, p_bazaAI, p_tvaAI, p_facturiAS, p_bazaAS, p_facturiV, p_bazaV, p_facturiC, p_bazaC, p_tvaC, p_facturiN, p_document_N, p_bazaN);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_detaliu_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_bun varchar,
  p_nrLivV varchar,
  p_bazaLivV varchar,
  p_nrAchizC varchar,
  p_bazaAchizC varchar,
  p_tvaAchizC varchar,
  p_nrN varchar,
  p_valN varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.detaliu_con2 (rezumat1_con2_id, dec_id, bun, nrLivV, bazaLivV, nrAchizC, bazaAchizC, tvaAchizC, nrN, valN)
  VALUES (currval('d394_loader_v3.rezumat1_con2_id_seq'), p_dec_id, p_bun, p_nrLivV, p_bazaLivV, p_nrAchizC, p_bazaAchizC, p_tvaAchizC, p_nrN, p_valN);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_rezumat2_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_cota varchar,
  p_bazaFSLcod varchar,
  p_TVAFSLcod varchar,
  p_bazaFSL varchar,
  p_TVAFSL varchar,
  p_bazaFSA varchar,
  p_TVAFSA varchar,
  p_bazaFSAI varchar,
  p_TVAFSAI varchar,
  p_bazaBFAI varchar,
  p_TVABFAI varchar,
  p_nrFacturiL varchar,
  p_bazaL varchar,
  p_tvaL varchar,
  p_nrFacturiA varchar,
  p_bazaA varchar,
  p_tvaA varchar,
  p_nrFacturiAI varchar,
  p_bazaAI varchar,
  p_tvaAI varchar,
  p_baza_incasari_i1 varchar,
  p_tva_incasari_i1 varchar,
  p_baza_incasari_i2 varchar,
  p_tva_incasari_i2 varchar,
  p_bazaL_PF varchar,
  p_tvaL_PF varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.rezumat2_con2 (dec_id, cota, bazaFSLcod, TVAFSLcod, bazaFSL, TVAFSL, bazaFSA, TVAFSA, bazaFSAI, TVAFSAI, bazaBFAI, TVABFAI, nrFacturiL, bazaL, tvaL, nrFacturiA, bazaA, tvaA, nrFacturiAI, bazaAI, tvaAI, baza_incasari_i1, tva_incasari_i1, baza_incasari_i2, tva_incasari_i2, bazaL_PF, tvaL_PF)
  VALUES (p_dec_id, p_cota, p_bazaFSLcod, p_TVAFSLcod, p_bazaFSL, p_TVAFSL, p_bazaFSA, p_TVAFSA, p_bazaFSAI, p_TVAFSAI, p_bazaBFAI, p_TVABFAI, p_nrFacturiL, p_bazaL, p_tvaL, p_nrFacturiA, p_bazaA, p_tvaA, p_nrFacturiAI, p_bazaAI, p_tvaAI, p_baza_incasari_i1, p_tva_incasari_i1, p_baza_incasari_i2, p_tva_incasari_i2, p_bazaL_PF, p_tvaL_PF);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_serie_facturi_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_tip varchar,
  p_serieI varchar,
  p_nrI varchar,
  p_nrF varchar,
  p_den varchar,
  p_cui varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.serie_facturi_con2 (dec_id, tip, serieI, nrI, nrF, den, cui)
  VALUES (p_dec_id, p_tip, p_serieI, p_nrI, p_nrF, p_den, p_cui);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_lista_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_caen varchar,
  p_cota varchar,
  p_operat varchar,
  p_valoare varchar,
  p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.lista_con2 (dec_id, caen, cota, operat, valoare, tva)
  VALUES (p_dec_id, p_caen, p_cota, p_operat, p_valoare, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_facturi_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_tip_factura varchar,
  p_serie varchar,
  p_nr varchar,
  p_baza24 varchar,
  p_baza20 varchar,
  p_baza19 varchar,
  p_baza9 varchar,
  p_baza5 varchar,
  p_tva5 varchar,
  p_tva9 varchar,
  p_tva19 varchar,
  p_tva20 varchar,
  p_tva24 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.facturi_con2 (dec_id, tip_factura, serie, nr, baza24, baza20, baza19, baza9, baza5, tva5, tva9, tva19, tva20, tva24)
  VALUES (p_dec_id, p_tip_factura, p_serie, p_nr, p_baza24, p_baza20, p_baza19, p_baza9, p_baza5, p_tva5, p_tva9, p_tva19, p_tva20, p_tva24);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_op1_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_tip varchar,
  p_tip_partener varchar,
  p_cota varchar,
  p_cuiP varchar,
  p_denP varchar,
  p_taraP varchar,
  p_locP varchar,
  p_judP varchar,
  p_strP varchar,
  p_nrP varchar,
  p_blP varchar,
  p_apP varchar,
  p_detP varchar,
  p_tip_document varchar,
  p_nrFact varchar,
  p_baza varchar,
  p_tva varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op1_con2 (dec_id, tip, tip_partener, cota, cuiP, denP, taraP, locP, judP, strP, nrP, blP, apP, detP, tip_document, nrFact, baza, tva)
  VALUES (p_dec_id, p_tip, p_tip_partener, p_cota, p_cuiP, p_denP, p_taraP, p_locP, p_judP, p_strP, p_nrP, p_blP, p_apP, p_detP, p_tip_document, p_nrFact, p_baza, p_tva);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_op11_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_nrFactPR varchar,
  p_codPR varchar,
  p_bazaPR varchar,
  p_tvaPR varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op11_con2 (op1_con2_id, dec_id, nrFactPR, codPR, bazaPR, tvaPR)
  VALUES (currval('d394_loader_v3.op1_con2_id_seq'), p_dec_id, p_nrFactPR, p_codPR, p_bazaPR, p_tvaPR);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.insert_op2_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer,
  p_tip_op2 varchar,
  p_luna varchar,
  p_nrAMEF varchar,
  p_nrBF varchar,
  p_total varchar,
  p_baza20 varchar,
  p_baza9 varchar,
  p_baza5 varchar,
  p_TVA20 varchar,
  p_TVA9 varchar,
  p_TVA5 varchar,
  p_baza19 varchar,
  p_TVA19 varchar)
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO d394_loader_v3.op2_con2 (dec_id, tip_op2, luna, nrAMEF, nrBF, total, baza20, baza9, baza5, TVA20, TVA9, TVA5, baza19, TVA19)
  VALUES (p_dec_id, p_tip_op2, p_luna, p_nrAMEF, p_nrBF, p_total, p_baza20, p_baza9, p_baza5, p_TVA20, p_TVA9, p_TVA5, p_baza19, p_TVA19);
  message := '';
  level := 0;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;

CREATE FUNCTION d394_loader_v3.validari_finale_con2(
  OUT message varchar,
  OUT level integer,
  p_dec_id integer)
LANGUAGE plpgsql AS $$
BEGIN
  IF EXISTS (SELECT 1 FROM d394_loader_v3.declaratie394_con2 WHERE dec_id = p_dec_id) THEN
    message := '';
    level := 0;
  ELSE
    message := 'declaratia ' || p_dec_id || ' nu are antet declaratie394_con2';
    level := 2;
  END IF;
EXCEPTION WHEN OTHERS THEN
  message := SQLERRM;
  level := 4;
END;
$$;


-- ===================================================================================
-- d394_loader_v4 (package v4)
-- ===================================================================================

