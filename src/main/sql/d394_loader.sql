-- Schemas and stored functions that load D394 declarations (database mode of the plug-in).
-- One schema per Java package. Each function returns (message, level): level 0 ok, 4 error.
-- Loaded by .ci/run into database test; every schema is dropped and created again.

-- ===================================================================================
-- d394_loader (package v0)
-- ===================================================================================

DROP SCHEMA IF EXISTS d394_loader CASCADE;
CREATE SCHEMA d394_loader;

-- declaration ids: insert_identificare takes a new one, the other calls use currval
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
  UPDATE d394_loader.identificare SET outcome = p_outcome WHERE id = currval('d394_loader.declaratie_seq');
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

-- declaration ids: insert_identificare takes a new one, the other calls use currval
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
  UPDATE d394_loader_v1.identificare SET outcome = p_outcome WHERE id = currval('d394_loader_v1.declaratie_seq');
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



-- ===================================================================================
-- d394_loader_v3 (package v3)
-- ===================================================================================



-- ===================================================================================
-- d394_loader_v4 (package v4)
-- ===================================================================================

