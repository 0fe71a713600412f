/*
 * Collects eight benefit entries, each a LOGSKMBiayaDanLos pair, under fixed names for an SKM log
 * record; LOGSKM creates one of these in its constructor. There is no constructor here, so every
 * entry is null until its setter runs. Jackson by default writes such an entry as null rather than
 * as the dash defaults a LOGSKMBiayaDanLos would carry.
 */
package id.co.galnotia.pmn.model.document.log;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LOGSKMManfaat {

    /**
     * Each field is a separate object reference, so one LOGSKMBiayaDanLos instance set into two
     * entries is shared, and editing it through one getter changes both.
     */
    private LOGSKMBiayaDanLos biayaKamarAkomodasi;
    private LOGSKMBiayaDanLos ruangIcu;
    private LOGSKMBiayaDanLos biayaKunjunganDokterUmum;
    private LOGSKMBiayaDanLos biayaKunjunganDokterSpesialis;
    private LOGSKMBiayaDanLos biayaAmbulanceLokal;
    private LOGSKMBiayaDanLos biayaAnekaKeperawatan;
    private LOGSKMBiayaDanLos biayaPendamping;

    /**
     * Jackson treats this field and getFisioterapi and setFisioterapi as one property, so the JSON
     * key is Fisioterapi with a capital F for both writing and reading, while the other seven
     * entries keep their lower-camel field names.
     */
    @JsonProperty("Fisioterapi")
    private LOGSKMBiayaDanLos fisioterapi;

    public LOGSKMBiayaDanLos getBiayaKamarAkomodasi() {
        return biayaKamarAkomodasi;
    }

    public void setBiayaKamarAkomodasi(LOGSKMBiayaDanLos biayaKamarAkomodasi) {
        this.biayaKamarAkomodasi = biayaKamarAkomodasi;
    }

    public LOGSKMBiayaDanLos getRuangIcu() {
        return ruangIcu;
    }

    public void setRuangIcu(LOGSKMBiayaDanLos ruangIcu) {
        this.ruangIcu = ruangIcu;
    }

    public LOGSKMBiayaDanLos getBiayaKunjunganDokterUmum() {
        return biayaKunjunganDokterUmum;
    }

    public void setBiayaKunjunganDokterUmum(LOGSKMBiayaDanLos biayaKunjunganDokterUmum) {
        this.biayaKunjunganDokterUmum = biayaKunjunganDokterUmum;
    }

    public LOGSKMBiayaDanLos getBiayaKunjunganDokterSpesialis() {
        return biayaKunjunganDokterSpesialis;
    }

    public void setBiayaKunjunganDokterSpesialis(LOGSKMBiayaDanLos biayaKunjunganDokterSpesialis) {
        this.biayaKunjunganDokterSpesialis = biayaKunjunganDokterSpesialis;
    }

    public LOGSKMBiayaDanLos getBiayaAmbulanceLokal() {
        return biayaAmbulanceLokal;
    }

    public void setBiayaAmbulanceLokal(LOGSKMBiayaDanLos biayaAmbulanceLokal) {
        this.biayaAmbulanceLokal = biayaAmbulanceLokal;
    }

    public LOGSKMBiayaDanLos getBiayaAnekaKeperawatan() {
        return biayaAnekaKeperawatan;
    }

    public void setBiayaAnekaKeperawatan(LOGSKMBiayaDanLos biayaAnekaKeperawatan) {
        this.biayaAnekaKeperawatan = biayaAnekaKeperawatan;
    }

    public LOGSKMBiayaDanLos getBiayaPendamping() {
        return biayaPendamping;
    }

    public void setBiayaPendamping(LOGSKMBiayaDanLos biayaPendamping) {
        this.biayaPendamping = biayaPendamping;
    }

    public LOGSKMBiayaDanLos getFisioterapi() {
        return fisioterapi;
    }

    public void setFisioterapi(LOGSKMBiayaDanLos fisioterapi) {
        this.fisioterapi = fisioterapi;
    }
}
